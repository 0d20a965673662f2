package usda.weru.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The messages a task logged, in the order it logged them.
 */
public class WepsMessageLog {

    private final List<WepsMessage> c_messages = new ArrayList<>();

    /**
     * Adds a message to the end of the log.
     * @param severity how serious the message is
     * @param message the message text
     */
    public void logMessage(WepsMessage.MessageSeverity severity, String message) {
        c_messages.add(new WepsMessage(severity, message));
    }

    /**
     * @return the number of messages of every severity
     */
    public int getCount() {
        return c_messages.size();
    }

    /**
     * @param severities the severities to count
     * @return the number of messages that have one of the severities
     */
    public int getCount(WepsMessage.MessageSeverity[] severities) {
        // Builds the filtered list only to count it.
        return getMessages(severities).size();
    }

    /**
     * @param severities the severities to keep
     * @return the messages that have one of the severities, in the order they were logged
     */
    public List<WepsMessage> getMessages(WepsMessage.MessageSeverity[] severities) {
        // A fresh list on each call, so changing it leaves the log as it is.
        List<WepsMessage> result = new ArrayList<>();
        for (WepsMessage message : c_messages) {
            // A message is kept once even if its severity appears twice in the array; an empty
            // array keeps none.
            if (Arrays.asList(severities).contains(message.getSeverity())) {
                result.add(message);
            }
        }
        return result;
    }
}
