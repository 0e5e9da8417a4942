/*
 * Checked exception that carries a numeric status code along with its message and cause.
 * statusCode stays -1 unless setStatusCode or a constructor that takes a code supplies one.
 * JuheLocation throws it with 3001, 3002 or the server's result code below 2000.
 */
package cn.norretia.bs;

public class JuheException extends Exception {
    /* Error code */
    private int statusCode = -1;
    public JuheException(String msg) {
        super(msg);
    }
    public JuheException(Exception cause) {
        super(cause);
    }
    public JuheException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }
    public JuheException(String msg, Exception cause) {
        super(msg, cause);
    }
    public JuheException(String msg, Exception cause, int statusCode) {
        super(msg, cause);
        this.statusCode = statusCode;
    }
    /**
     * Returns statusCode, if available.
     *
     * @return statusCode
     */
    public int getStatusCode() {
        return this.statusCode;
    }
    public JuheException() {
        super();
    }
    public JuheException(String msg, Throwable cause) {
        super(msg, cause);
    }
    public JuheException(Throwable cause) {
        super(cause);
    }
    /**
     * The message stays null, so a JuheLocation built from this exception has a null response.
     */
    public JuheException(int statusCode){
    	super();
    	this.statusCode = statusCode;
    }
    public void setStatusCode(int statusCode){
    	this.statusCode = statusCode;
    }
}
