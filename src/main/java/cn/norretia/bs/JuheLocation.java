/*
 * Parses a location-service JSON reply into coordinates, radius, address and a result code. On
 * code 2000 the string constructor fills every field. Above 2000 it prints the reason and leaves
 * the coordinates at zero. It throws JuheException for codes below 2000, a missing body (3001), or
 * missing or unparsable JSON fields (3002). The package constructor turns such an exception into a
 * location that holds only the code and message.
 */
package cn.norretia.bs;

import net.sf.json.JSONException;
import net.sf.json.JSONObject;

public class JuheLocation {
	/**
	 * 纬度
	 */
	private double lat;
	
	/**
	 * 经度
	 */
	private double lng;
	/**
	 * 基站半径
	 */
	private int radius;
	/**
	 * 所在地址
	 */
	private String address;
	/**
	 * 返回码
	 */
	private int responseCode;
	
	/**
	 * 返回的信息
	 */
	private String response;
	
	/**
	 * 构造函数，从聚合服务器返回的Json字符串构造JuheLocation对象
	 * @param responseJson 聚合服务器返回的Json字符串
	 * @throws JuheException
	 */
	public JuheLocation(String responseJson) throws JuheException {
		// HttpRequester returns null when all attempts fail; an empty body counts the same.
		if(responseJson == null || responseJson.equals("")){
			lat = 0;
			lng = 0;
			radius = 0;
			address = null;
			response = "3001: 连接不上服务器！";
			responseCode = 3001;
			throw new JuheException(response, responseCode);
		}
		try {
			JSONObject jsonObj = JSONObject.fromObject(responseJson);
			// resultcode arrives as a string such as "2000" and is parsed to an int. A non-numeric
			// value goes to the NumberFormatException branch and becomes 3002.
			responseCode = Integer.parseInt(jsonObj.getString("resultcode"));
			response = jsonObj.getString("reason");
			if(responseCode == 2000){
				jsonObj = jsonObj.getJSONObject("result");
				lat = Double.parseDouble(jsonObj.getString("lat"));
				// The reply names this field lon, while this class calls it lng.
				lng = Double.parseDouble(jsonObj.getString("lon"));
				address = jsonObj.getString("address");
				radius = Integer.parseInt(jsonObj.getString("radius"));
			}else if(responseCode > 2000){
				//warning 用户级错误，返回的不是位置
				System.err.println(response);
			}else if(responseCode < 2000){
				//服务器级错误
				throw new JuheException(response, responseCode);
			}
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			lat = 0;
			lng = 0;
			radius = 0;
			address = null;
			response = "3002: 远程服务器错误!";
			responseCode = 3002;
			throw new JuheException(response, responseCode);
		}
	}
	
	/**
	 * 构造函数，从请求失败的JuheException构造JuheLocation对象，坐标为0，地址为null
	 * @param e 请求失败的JuheException
	 */
	JuheLocation(JuheException e) {
		response = e.getMessage();
		responseCode = e.getStatusCode();
	}
	
	public double getLat() {
		return lat;
	}
	public double getLng() {
		return lng;
	}
	public int getRadius() {
		return radius;
	}
	public String getAddress() {
		return address;
	}
	public String getResponse() {
		return response;
	}
	public int getResponseCode() {
		return responseCode;
	}
}
