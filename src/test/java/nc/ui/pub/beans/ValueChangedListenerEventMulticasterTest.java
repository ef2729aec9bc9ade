/*
 * Checks that removing l1 from a multicaster chain built as ((l1, l2), l3) leaves l2 and l3 in
 * their order. Each recorder appends its name to one shared log, so firing the chain once must
 * leave exactly "23".
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueChangedListenerEventMulticasterTest {

	private static ValueChangedListener recorder(final String name, final StringBuilder log) {
		return new ValueChangedListener() {
			public void valueChanged(ValueChangedEvent event) {
				log.append(name);
			}
		};
	}

	@Test
	public void removesAListenerFromANestedPair() {
		StringBuilder log = new StringBuilder();
		ValueChangedListener l1 = recorder("1", log), l2 = recorder("2", log), l3 = recorder("3", log);
		ValueChangedListener chain = ValueChangedListenerEventMulticaster.add(
				ValueChangedListenerEventMulticaster.add(l1, l2), l3);
		chain = ValueChangedListenerEventMulticaster.remove(chain, l1);
		chain.valueChanged(new ValueChangedEvent(this, "new", "old"));
		assertEquals("23", log.toString());
	}
}
