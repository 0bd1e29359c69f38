package oracle.retail.apps.rms.foundation.item.model.common;

/**
 * A message of the model for the user, with its type.
 */
public class RmsMessage {
    public enum MessageType { ERROR, WARNING, INFO }

    private final MessageType mType;
    private final String message;

    public RmsMessage(MessageType mType, String message) {
        this.mType = mType;
        this.message = message;
    }

    public MessageType getMType() {
        return mType;
    }

    public String getMessage() {
        return message;
    }
}
