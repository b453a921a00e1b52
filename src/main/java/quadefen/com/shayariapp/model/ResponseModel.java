/*
 * Status and message only, for endpoints that return no data object.
 */
package quadefen.com.shayariapp.model;

public class ResponseModel {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
