/*
 * Holds twenty-five time-zone display strings, GMT0 through GMT24, and the GMTTIMEZONES array that
 * lists them in that order. GMT0 is a fixed literal, and every other entry is looked up in the
 * "_beans" resource group through NCLangRes4VoTransl. Its text therefore depends on the language
 * that is active when the interface is first initialized.
 */
package nc.ui.pub.beans.calendar;

import nc.vo.ml.NCLangRes4VoTransl;

/**
 * <b> 日历控件 </b>
 * <p>
 *     GMT时区
 * </p>
 */
public interface IGMTTimeZone {
	/**
	 * As a compile-time constant, GMT0 is inlined where it is read, so reading it alone does not
	 * run the resource lookups below.
	 */
	String GMT0 = "GMT-12:00";

	/**
	 * Keys run from 0_beans0000 for GMT1 up to 0_beans0023 for GMT24, one lower than the number in
	 * the field name. Interface fields are static and final, so each lookup runs once, and a later
	 * language switch does not change these strings.
	 */
	String GMT1 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0000");
	String GMT2 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0001");
	String GMT3 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0002");
	String GMT4 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0003");
	String GMT5 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0004");
	String GMT6 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0005");
	String GMT7 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0006");
	String GMT8 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0007");
	String GMT9 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0008");
	String GMT10 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0009");
	String GMT11 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0010");

	String GMT12 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0011");

	String GMT13 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0012");
	String GMT14 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0013");
	String GMT15 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0014");
	String GMT16 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0015");
	String GMT17 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0016");
	String GMT18 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0017");
	String GMT19 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0018");
	String GMT20 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0019");
	String GMT21 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0020");
	String GMT22 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0021");
	String GMT23 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0022");
	String GMT24 = NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0023");
	/**
	 * Array position equals the number in the field name, so GMTTIMEZONES[8] is GMT8. Code that
	 * indexes this array depends on that order and on its length of 25.
	 */
	String[] GMTTIMEZONES = new String[] { GMT0, GMT1, GMT2, GMT3, GMT4,
			GMT5, GMT6, GMT7, GMT8, GMT9, GMT10, GMT11, GMT12, GMT13, GMT14,
			GMT15, GMT16, GMT17, GMT18, GMT19, GMT20, GMT21, GMT22, GMT23, GMT24 };
}
