package nc.laf.model;

import java.util.Vector;

/**
 * One skin bean: the UIManager properties of one component kind, a row [key, value] each. The
 * name is the key prefix, e.g. "Button".
 */
public class LAFBean {
	private String name;

	private Vector<Vector> data = new Vector<Vector>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * This returns the live rows, not a copy; a table model built on them edits this same vector.
	 */
	public Vector<Vector> getData() {
		return data;
	}

	public void setData(Vector<Vector> data) {
		this.data = data;
	}
}
