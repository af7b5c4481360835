/*
 * Holds a session token and an optional message code read from JSON, where Gson maps the text
 * confirmation-code-sent to the single enum constant. Equality and hashing both use token and
 * message, so two sessions match only when both fields are equal or both are null.
 */
package com.daldalor.fan_engine.api.models.user;

import com.google.gson.annotations.SerializedName;

public class Session {
    public String token;
    public MessageCode message;

    @Override
    public String toString() {
        return "Session(token=" + token + ", message=" + message + ")";
    }

    public static enum MessageCode {
        @SerializedName("confirmation-code-sent")
        CONFIRMATION_CODE_SENT;
    }

    /**
     * equals asks the other object's canEqual as well, so equality holds only when each side
     * accepts the other's type.
     */
    protected boolean canEqual(Object o) {
        return o instanceof Session;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Session)) return false;
        Session other = (Session) o;
        if (!other.canEqual(this)) return false;
        Object this$token = this.token, other$token = other.token;
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        Object this$message = this.message, other$message = other.message;
        return this$message == null ? other$message == null : this$message.equals(other$message);
    }

    public int hashCode() {
        // A null field adds 43, so with both fields null the hash is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        Object $token = this.token;
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        Object $message = this.message;
        return result * PRIME + ($message == null ? 43 : $message.hashCode());
    }

    public Session(String token) {
        this.token = token;
    }
}
