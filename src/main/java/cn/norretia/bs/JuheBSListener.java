package cn.norretia.bs;

/**
 * Callback for the result of an asynchronous location request.
 */
public interface JuheBSListener {
	/**
	 * 接收定位回调函数
	 * @param location 基站对象
	 */
	public void onReceiveLocation(JuheLocation location);
}
