/*
 * Event carrying a message string and a type. HINT, WARNING and ERROR (0, 1, 2) name the types,
 * but the constructor accepts any int.
 */
package nc.ui.pub.beans.event;

public class MessageHistoryEvent extends java.util.EventObject {
  private int eventType = 0;

  private String message = null;

  public final static int HINT = 0;

  public final static int WARNING = 1;

  public final static int ERROR = 2;

  public MessageHistoryEvent(Object aSource, int aType, String aMessage) {
    super(aSource);

    eventType = aType;

    message = aMessage;
  }

  public int getEventType() {
    return eventType;
  }

  public String getMessage() {
    return message;
  }
}
