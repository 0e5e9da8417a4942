/*
 * Lazily created singleton that holds the app key, the query parameters and the listener.
 * startRequest starts a LocationRequestTask thread, and that thread delivers its result to the
 * listener. setParams must be called before startRequest, because startRequest reads params
 * directly.
 */
package cn.norretia.bs;

public class JuheBaseStation {
	private static JuheBaseStation instance;
	private JuheBSParams params;
	JuheBSListener listener;
	private String appKey = "";
	private JuheBaseStation(){
		
	}
	public static JuheBaseStation getJhBSInstance(){
		if(instance == null){
			instance = new JuheBaseStation();
		}
		return instance;
	}
	
	/**
	 * 发起异步定位请求，结果返回到注册的监听上
	 */
	public void startRequest(){
		// The query string is built here, so later setter calls do not change a request already
		// started.
		Thread locationThread = new Thread(new LocationRequestTask(this,"key="+appKey+params.getParamsString()));
		locationThread.start();
	}
    /**
     * 设置定位参数
     * 
     * @param params JuheBSParams实例
     * @see JuheBSParams
     */
	public void setParams(JuheBSParams params){
		this.params = params;
	}
	/**
	 * 设置聚合数据app key
	 * @param appKey 
	 */
	public void setAppkey(String appKey) {
		this.appKey = appKey;
	}
	/**
	 * 注册接收定位回调的监听
	 * @param listener JuheBSListener实例
	 */
	public void registerLocationListener(JuheBSListener listener){
		this.listener = listener;
	}

}
