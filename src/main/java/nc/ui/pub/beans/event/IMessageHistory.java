/*
 * Single callback that receives a MessageHistoryEvent to dispatch.
 */
package nc.ui.pub.beans.event;

public interface IMessageHistory {
  void dispatchMessage(MessageHistoryEvent event);
}
