/*
 * Tree node that also carries a value object, an OID key, a string and an int node type, and a tag
 * flag. Setting a value object also sets the OID from its primary key. clone copies all of these,
 * and cloneIncludeChildren copies a whole subtree.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import nc.bs.logging.Logger;
import nc.vo.pub.ValueObject;

public class ExTreeNode extends DefaultMutableTreeNode
{
  private ValueObject m_vo = null;
  private String OID = null;
  private String strNodeType = "";
  private int iNodeType = -1;
  public boolean tag = false;

  public ExTreeNode()
  {
  }

  public ExTreeNode(Object userObject) {
    super(userObject);
  }

  public ExTreeNode(Object userObject, String newOID) {
    super(userObject);
    this.OID = newOID;
  }

  /**
   * If getPrimaryKey throws, the error is logged and the OID stays null.
   */
  public ExTreeNode(Object userObject, ValueObject vo) {
    super(userObject);
    this.m_vo = vo;
    try {
      if (vo != null)
        this.OID = vo.getPrimaryKey();
    }
    catch (Exception e) {
      Logger.error(e.getMessage(), e);
    }
  }

  public ExTreeNode(Object userObject, boolean allowsChildren) {
    super(userObject, allowsChildren);
  }

  public Object clone()
  {
    // DefaultMutableTreeNode.clone gives a node with no parent or children. The value object is
    // cloned so edits to the copy do not reach the source.
    ExTreeNode newTreeNode = (ExTreeNode)super.clone();
    if (this.m_vo != null)
      newTreeNode.setVO((ValueObject)this.m_vo.clone());
    // setOID runs after setVO, which sets the OID from the value object's key, so the copy ends up
    // with the source's OID even when the two differ.
    newTreeNode.setOID(this.OID);
    newTreeNode.setNodeType(this.strNodeType);
    newTreeNode.setNodeType(this.iNodeType);
    newTreeNode.setTag(this.tag);
    return newTreeNode;
  }

  /**
   * Works on sourceNode, not this, and keeps the child order. Every descendant must be an
   * ExTreeNode or the cast throws.
   */
  public ExTreeNode cloneIncludeChildren(ExTreeNode sourceNode)
  {
    ExTreeNode targetNode = (ExTreeNode)sourceNode.clone();
    for (int i = 0; i < sourceNode.getChildCount(); i++) {
      ExTreeNode sourceNodeChild = (ExTreeNode)sourceNode.getChildAt(i);
      ExTreeNode targetNodeChild = cloneIncludeChildren(sourceNodeChild);
      targetNode.add(targetNodeChild);
    }
    return targetNode;
  }

  public int getNodeType() {
    return this.iNodeType;
  }

  public String getOID() {
    return this.OID;
  }

  public String getStrNodeType() {
    return this.strNodeType;
  }

  public ValueObject getVO() {
    return this.m_vo;
  }

  public boolean isTag() {
    return this.tag;
  }

  public void setNodeType(int newNodeType) {
    this.iNodeType = newNodeType;
  }

  public void setNodeType(String newStrNodeType) {
    this.strNodeType = newStrNodeType;
  }

  public void setOID(String oid) {
    this.OID = oid;
  }

  public void setTag(boolean newTag) {
    this.tag = newTag;
  }

  public void setVO(ValueObject vo) {
    this.m_vo = vo;
    try {
      // setVO(null) keeps the previous OID.
      if (vo != null) {
        this.OID = vo.getPrimaryKey();
      }
    }
    catch (Exception e) {
      Logger.error(e.getMessage(), e);
    }
  }
}
