package usda.weru.util;

/**
 * One message of a task's log, with its severity.
 */
public class WepsMessage {

    /**
     * How serious a message is.
     */
    public enum MessageSeverity {
        /** Something went as it should. */
        INFORMATION,
        /** Something may be wrong, but the task went on. */
        WARNING,
        /** The task failed. */
        ERROR
    }

    /**
     * Both are fixed at construction; neither is checked for null.
     */
    private final MessageSeverity c_severity;
    private final String c_message;

    /**
     * @param severity how serious the message is
     * @param message the message text
     */
    public WepsMessage(MessageSeverity severity, String message) {
        c_severity = severity;
        c_message = message;
    }

    /**
     * @return how serious the message is
     */
    public MessageSeverity getSeverity() {
        return c_severity;
    }

    /**
     * @return the message text
     */
    public String getMessage() {
        return c_message;
    }
}
