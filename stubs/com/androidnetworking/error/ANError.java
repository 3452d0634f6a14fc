// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking, served by no registry here).
package com.androidnetworking.error;

/**
 * Unlike the library's class, this holds no error body or response, only a code and a detail.
 */
public class ANError extends Exception {
    private int errorCode = 0;
    private String errorDetail;

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
