/*
 * Declares a visitor over VO object graphs with one overload per shape: array, collection,
 * ValueObject, AggregatedValueObject and plain object. chooseAndvisit picks the overload from the
 * value's runtime type and returns the resulting tree node, so callers holding a plain Object use
 * it.
 */
package nc.ui.pub.beans.votree;

import java.util.Collection;

import javax.swing.tree.MutableTreeNode;

import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.BusinessException;
import nc.vo.pub.ValueObject;

public interface INCVOVisitor{
  public Object visit(Object[] objarray, Object context) throws BusinessException;

  public Object visit(Collection objcol, Object context) throws BusinessException;

  public Object visit(ValueObject obj, Object context) throws BusinessException;

  public Object visit(AggregatedValueObject obj, Object context) throws BusinessException;

  public Object visit(Object obj, Object context) throws BusinessException;

  public MutableTreeNode chooseAndvisit(Object propertyvalue, Object context)
      throws BusinessException;
}
