/*
 * Carries only its source, the firing monitor; listeners read every progress detail from their
 * monitor.
 */
package nc.ui.pub.beans.progress;

import java.util.EventObject;

/**
 * @description <p>
 *              进度监视器的变化事件
 *              </p>
 */
public class ProgressChangeEvent extends EventObject
{

    private static final long serialVersionUID = 7216897715936289426L;

    public ProgressChangeEvent(Object source)
    {
        super(source);
    }

}
