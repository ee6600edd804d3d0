package com.dalvoza.server;

/** An answer other than 2xx: the status and the text sent as {"error": "..."}. */
public class ApiError extends RuntimeException {

    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, what + " not found");
    }
}
