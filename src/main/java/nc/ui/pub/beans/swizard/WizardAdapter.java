package nc.ui.pub.beans.swizard;

/**
 * Abstract class that implements the WizardListener interface. You can 
 * implement this if you don't care about all 3 different callbacks.
 */
public abstract class WizardAdapter implements WizardListener {
    /**
     * Every callback is empty, so a subclass overrides only the events it cares about.
     */
    public void wizardCancelled(Wizard w) {
    }

    public void wizardFinished(Wizard w) {
    }

    public void wizardPanelChanged(Wizard w) {
    }
}
