/*
 * Maps the integer colour indices 0 to 12 to AWT colours and localized display names through one
 * fixed table of ColorStruc rows. Every lookup scans that table and matches on the row's id, not
 * on its position in the array. Unknown indices give null, either as the return value or in the
 * matching slot of a result array.
 */
package nc.ui.pub.beans.util;

import java.awt.Color;

import nc.ui.ml.NCLangRes;

/**
 * 颜色优化的信息
 * 
 * <b>例: </b>
 * 
 * <pre>
 *         //根据颜色的索引获得彩色
 *         Color color = ColorConstants.getColor(index);
 * </pre>
 * 
 * 
 **/

public class ColorConstants {
  /**
   * Index values that callers pass to the lookups below; each must match the id of exactly one row
   * in colorStrucs to resolve.
   */
  public static final int COLOR_BLACK      = 0;
  public static final int COLOR_WHITE      = 1;
  public static final int COLOR_LIGHTGRAY  = 2;
  public static final int COLOR_GRAY    = 3;
  public static final int COLOR_DARKGRAY      = 4;
  public static final int COLOR_RED  = 5;
  public static final int COLOR_PINK      = 6;
  public static final int COLOR_ORANGE      = 7;
  public static final int COLOR_YELLOW    = 8;
  public static final int COLOR_GREEN  = 9;
  public static final int COLOR_MAGENTA      = 10;
  public static final int COLOR_CYAN      = 11;
  public static final int COLOR_BLUE      = 12;

  /**
   * Built once during class initialization, so each display name is fetched from NCLangRes at that
   * moment and stored; a later change of language does not update these names.
   */
  private static ColorStruc[] colorStrucs = {
    new ColorStruc(COLOR_BLACK, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000063"), Color.black, "black"),
    new ColorStruc(COLOR_WHITE, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000064"), Color.white, "white"),
    new ColorStruc(COLOR_LIGHTGRAY, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000065"), Color.lightGray, "lightGray"),
    new ColorStruc(COLOR_GRAY, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000066"), Color.gray, "gray"),
    new ColorStruc(COLOR_DARKGRAY, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000067"), Color.darkGray, "darkGray"),
    new ColorStruc(COLOR_RED, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000068"),   Color.red, "red"),
    new ColorStruc(COLOR_PINK, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000069"),   Color.pink, "pink"),
    new ColorStruc(COLOR_ORANGE, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000070"),   Color.orange, "orange"),
    new ColorStruc(COLOR_YELLOW, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000071"),   Color.yellow, "yellow"),
    new ColorStruc(COLOR_GREEN, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000072"),   Color.green, "green"),
    new ColorStruc(COLOR_MAGENTA, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000073"),   Color.magenta, "magenta"),
    new ColorStruc(COLOR_CYAN, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000074"),   Color.cyan, "cyan"),
    new ColorStruc(COLOR_BLUE, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000075"),   Color.blue, "blue")};

  /**
   * Copies the ids in table order into a new array, which here gives {0, 1, ..., 12}; changing the
   * returned array does not affect the table.
   */
  public static int[] getAllColorIndices() {
    int[] indices = new int[colorStrucs.length];
    for (int i = 0; i < colorStrucs.length; i++)
      indices[i] = colorStrucs[i].id;
    return indices;
  }

  /**
   * Linear scan of the table; an index with no row, such as 13 or -1, falls through the loop and
   * yields null.
   */
  public static Color getColor(int colorIndex) {
    for (int i = 0; i < colorStrucs.length; i++) {
      if (colorStrucs[i].id == colorIndex)
        return colorStrucs[i].color;
    }
    return null;
  }

  /**
   * Returns the localized name held in the name field, not the English enname; an unknown index
   * gives null.
   */
  public static String getColorName(int colorIndex) {
    for (int i = 0; i < colorStrucs.length; i++) {
      if (colorStrucs[i].id == colorIndex)
        return colorStrucs[i].name;
    }
    return null;
  }

  /**
   * The result always has the same length as the input; a duplicated index is resolved again for
   * each occurrence, and an unknown one leaves its slot null, e.g. {5, 99} gives {name of red,
   * null}.
   */
  public static String[] getColorNames(int[] colorIndices) {
    if (colorIndices == null)
      return null;

    String[] names = new String[colorIndices.length];

    for (int j = 0; j < colorIndices.length; j++) {
      for (int i = 0; i < colorStrucs.length; i++) {
        // break stops at the first matching row so the scan does not continue for this input
        // index.
        if (colorStrucs[i].id == colorIndices[j]) {
          names[j] = colorStrucs[i].name;
          break;
        }
      }
    }
    return names;
  }

  /**
   * Same matching as getColorNames but collects Color objects, e.g. {0, 12} gives {Color.black,
   * Color.blue}; null input returns null rather than an empty array.
   */
  public static Color[] getColors(int[] colorIndices) {
    if (colorIndices == null)
      return null;

    Color[] colors = new Color[colorIndices.length];

    for (int j = 0; j < colorIndices.length; j++) {
      for (int i = 0; i < colorStrucs.length; i++) {
        if (colorStrucs[i].id == colorIndices[j]) {
          colors[j] = colorStrucs[i].color;
          break;
        }
      }
    }
    return colors;
  }

  /**
   * One table row tying an index to its localized name, AWT colour and English name.
   */
  private static class ColorStruc {
    int id;
    String name;
    Color color;
    String enname;

    public ColorStruc(int id, String name, Color color, String enname) {
      this.id = id;
      this.name = name;
      this.color = color;
      this.enname = enname;
    }
  }
}
