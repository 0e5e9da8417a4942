/*
 * Holds the inputs for one location query and renders them as a query-string fragment. setNetwork
 * and setCoor replace unknown codes with the defaults CMCC and GOOGLE, and the other setters store
 * raw values. JuheBaseStation puts "key=..." in front of the result of getParamsString when it
 * starts a request.
 */
package cn.norretia.bs;

public class JuheBSParams {
	
    /**
     * 网络制式常量
     */
	public static int CMCC = 0;
	public static int UNICOM = 1;
	public static int TELECOM = 3;
    
    private int network = CMCC;
    /**
     * 返回坐标方式常量
     */
    public static int GOOGLE = 0;
    public static int BAIDU = 1;
    public static int GPS = 2;
    
    private int coor = GOOGLE;
    
    private int bid;
    private int sid;
    private int nid;
    private int lac;
    private int cell;
    
	public JuheBSParams() {
	}
	/**
	 * 设置网络制式
	 * @param network 运营商代号
	 */
	public void setNetwork(int network) {
		// Any value other than UNICOM or TELECOM, for example 2 or -1, becomes CMCC.
		if(network == UNICOM || network == TELECOM){
			this.network = network;
		}else{
			this.network = CMCC;
		}
	}
	
	/** 设置返回坐标方式
	 * @param coor 坐标方式
	 */
	public void setCoor(int coor) {
		if(coor == BAIDU || coor == GPS){
			this.coor = coor;
		}else{
			this.coor = GOOGLE;
		}
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}
	
	public void setNid(int nid) {
		this.nid = nid;
	}
	public void setLac(int lac) {
		this.lac = lac;
	}
	public void setCell(int cell) {
		this.cell = cell;
	}
	protected String getParamsString(){
		StringBuffer sb = new StringBuffer();
		// TELECOM sends nid, sid and bid, and every other network sends lac and cell. For example,
		// TELECOM with nid=1, sid=2, bid=3 and GOOGLE gives "&nid=1&sid=2&bid=3&coor=0". Each pair
		// starts with '&' so it can follow the key.
		if(this.network == TELECOM){
			sb.append("&nid=");
			sb.append(this.nid);
			sb.append("&sid=");
			sb.append(this.sid);
			sb.append("&bid=");
			sb.append(this.bid);
			sb.append("&coor=");
			sb.append(this.coor);
		}else{
			sb.append("&lac=");
			sb.append(this.lac);
			sb.append("&cell=");
			sb.append(this.cell);
			sb.append("&coor=");
			sb.append(this.coor);
		}
		return sb.toString();
	}
}
