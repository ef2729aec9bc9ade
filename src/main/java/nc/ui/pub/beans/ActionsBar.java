package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import nc.ui.plaf.basic.BasicActionsBarUI;

/**
 * 动作条。本类是一个按钮组件，容纳了Action，并显示在界面上。
 * 每个Action，显示为一个JButton，Action的属性，会映射为按钮的属性。
 * 比如，按钮的显示文本，按钮的图标，按钮的工具条，按钮的键盘助记符，等等，都会
 * 显示为JButton的属性。
 * 另外，如果Action属于ActionsBar.MenuAction类，则设置MenuAction的属性时，在按钮
 * 显示时，会显示为一个下拉菜单，其中的菜单项，使用MenuAction的设置。
 * 无论是按钮，还是菜单，都自己处理自己的动作显示。使得加载Action属性变得自然和方便。
 * <p>
 * <code>ActionsBar</code> is a component that represents a Action bar.
 * ActionsBar is a button-style component. It holds Actions and diaplay on
 * the screen. Each Action will diaplay on the screen as a JButton. The properties
 * of Action will be maped to the properties of the JButton, for example, the 
 * short description of Action will be the tool tip of the JButton, the text of 
 * the Action will be the text of the JButton, and etc. Otherwise, if the Action
 * belongs to the ActionsBar.MenuAction class, the Action will be rendered to a 
 * JButton, and when the JButton pressed, it shows a PopupMenu with the child Actions
 * that follows to MenuAction. 
 * <p>
 * @see Action
 * @see BasicActionsBarUI
 */
public class ActionsBar extends JPanel {

	private static final long serialVersionUID = 2684466583644340379L;
	//JButton's ALONE type, the only one button.单独按钮的类型
	public static final String POS_TYPE_ALONE="ALONE";
	// The button position type is the first of one type.多组按钮的第一个按钮类型
	public static final String POS_TYPE_FIRST="FIRST";
	// The button position type is the middle of one type. 多组按钮的中间按钮类型
	public static final String POS_TYPE_MIDDLE="MIDDLE";
	// The button position type is the last of one type. 多组按钮的最后一个按钮类型
	public static final String POS_TYPE_LAST="LAST";
	
	/**
	 * 动作条菜单动作。一个菜单动作可能包含一组子动作，显示时显示为一个菜单项。
	 * 如果本身没有子动作，则不显示。
	 * 本类的显示名称属性，会作为菜单项的名称。
	 * <P>
	 * <H4>中文</H4>
	 * 动作条中的一个动作，动作时，会弹出子动作所对应的菜单项。
	 * 显示的时候，动作名称就作为菜单的名称显示。
	 * <P>
	 * <H4>English</H4>
	 * An Action of ActionsBar, when taking action, it will pop up menu items.
	 * As a menu item to show.
	 */ 
	public final static class MenuAction extends AbstractAction{
		private static final long serialVersionUID = -1507247027500613472L;
		
		//sub-actions/menu-actions of the MenuAction, group of menu.
		private List<Action> childActions = new ArrayList<Action>();
		
		/**
		 * MenuAction constructor comment.
		 */
		public MenuAction() {
			super();
		}
		
		/**
		 * MenuAction constructor comment.
		 */
		public MenuAction( String name, Icon icon ) {
			
			super( name, icon );
		}
		
		/**
		 * MenuAction constructor comment.
		 */
		public MenuAction( String name ) {
			super(name);
		}
		
		/**
		 * addChildAction method comment.
		 */
		public void addChildAction(Action action) {
		
			childActions.add( action );
		}
		
		/**
		 * removeChildAction method comment.
		 */
		public void removeChildAction(Action action) {
		
			childActions.remove( action );
		}
		
		/**
		 * getAllChildActions method comment.
		 */
		public Action[] getAllChildActions() {
		
			// This returns a new array each time, so callers can change it without affecting the
			// child list.
			return childActions.toArray(new Action[0]);
		}
		
		/**
		 * setChildActions method comment.
		 */
		public void setChildActions(Action[] actions) {
		
			childActions.clear();
			// A null argument only clears the children.
			if ( actions != null )
				childActions.addAll(Arrays.asList(actions));
		}
		
		/**
		 * actionPerformed method comment.
		 */
		public void actionPerformed(ActionEvent e) {
		
			// A MenuAction with no children does nothing when triggered, and no menu is shown.
			Action[] childs = getAllChildActions();
			int count = childs == null ? 0 : childs.length;
			
			// no child
			if ( count == 0 )
				return;
			
			//create popup menu
			JPopupMenu menu = new JPopupMenu();
			
			for (int i=0;i<count;i++) {
				Action action = childs[i];
				// A nested MenuAction becomes a submenu rather than a plain item. createMenu
				// recurses the same way, so nesting can go to any depth.
				if ( action instanceof MenuAction )
					menu.add( createMenu( (MenuAction)action ) );
				else
					menu.add( action );
			}
			
			//Get pop up component.
			Object obj = e.getSource();
			Component comp = null;
			if ( obj instanceof Component )
				comp = (Component) obj;
			
			//Show
			if(comp!=null)
			{
				// The popup opens one pixel below the source component, lined up with its left
				// edge.
				menu.show(comp,0,comp.getHeight()+1);
			}
			else
			{
				// A source that is not a Component gives no anchor, so the menu is shown at (0,0)
				// with a null invoker.
				menu.show(null,0,0);
			}
			
		}
		/*
		 * Convert the MenuAction to be a JMenu.
		 * @param menuAction ActionsBar.MenuAction the MenuAction
		 * @return javax.swing.JMenu A JMenu
		 */
		private JMenu createMenu( MenuAction menuAction ) {
		
			JMenu menu = new JMenu( menuAction );
			// The text is set explicitly from the NAME value, so the menu label follows the
			// action's name.
			menu.setText( (String)menuAction.getValue(Action.NAME) );
			
			//add the child menu/action into the JMenu
			Action[] childs = menuAction.getAllChildActions();
			int count = childs == null ? 0 : childs.length;
			for ( int i = 0 ; i < count ; i++ ) {
			 
				Action action = childs[i];
				if ( action instanceof MenuAction )
					menu.add( createMenu((MenuAction)action) );
				else
					menu.add( action );
			}
			
			return menu;
		}
		
	}
	
	/**
	 * 动作条分隔符。在动作条中，可以通过本类加入一个分隔符到动作列表中。
	 * <p>
	 * <code>ActionsBarSeparator</code> is a "dummy" action, indcating a separator should
	 * display between the actions.
	 */ 
	public final static class ActionsBarSeparator extends AbstractAction{
		private static final long serialVersionUID = 7141569644884889963L;
		
		//separator size
		private Dimension size = null;
		/**
		 * ActionsBarSeparator constructor comment.
		 * Default size 20X20
		 */
		public ActionsBarSeparator(){
			// Separators default to 20x20. addSeparator() uses the same default.
			this( 20, 20);
		}
		/**
		 * ActionsBarSeparator constructor comment.
		 */
		public ActionsBarSeparator(int width, int height) {
			
			size = new Dimension(width,height);
		}
		/**
		 * Return the size of the ActionsBarSeparator
		 */
		public Dimension getSize() {
			return size;
		}
		/**
		 * actionPerformed method comment.
		 * No implements, perform nothing
		 */
		public void actionPerformed(ActionEvent e) {
		}
	}
	//property change support for this bean
	private PropertyChangeSupport propChangeSupport = null;
	
	//ActionList of this bar
	private List<Action> actionList = new ArrayList<Action>();
	
	//the height of the buttons
	private int btnHeight = -1;
	
	//whether show action text
	private boolean showActionText = false;

/**
 * ActionsBar constructor comment.
 */
public ActionsBar() {
	super();
	// Button creation and layout are delegated to BasicActionsBarUI, which listens for the
	// property changes fired here.
	setUI( new BasicActionsBarUI() );
}

/**
 * Keeps BasicActionsBarUI when the look and feel changes; a panel UI would leave the bar's
 * layout without its UI.
 */
@Override
public void updateUI() {
	setUI( new BasicActionsBarUI() );
}

/**
 * 返回是否显示ActionText.
 * @return boolean true: 显示; false: 不显示
 */
public boolean isShowActionText() {
	return showActionText;
}


/**
 * 设置是否显示actionText属性
 * @param showActionText boolean: true-显示,false-不显示
 */
public void setShowActionText(boolean showActionText) {
	// An event fires only on a real change, so setting the same value again is silent.
	if(this.showActionText!=showActionText){
		boolean oldShowText = this.showActionText;
		this.showActionText = showActionText;
		fireMyPropertyChange("isShowActionText",oldShowText,this.showActionText);
	}
}

/**
 * 获取按钮的高度，-1 or 0 - default
 * @return int 按钮的高度
 */
public int getBtnHeight() {
	// A value of -1 (the initial value) or 0 means the default height.
	return btnHeight;
}

/**
 * 设置按钮的高度
 */
public void setBtnHeight( int btnHeight ) {
	if(this.btnHeight != btnHeight){
		int oldHeight = this.btnHeight;
		this.btnHeight = btnHeight;
	fireMyPropertyChange("btnHeight",oldHeight,this.btnHeight);
	}
	
}

/**
 * 返回动作的列表。
 * @return javax.swing.Action[]
 */
public Action[] getActions() {

	return actionList.toArray(new Action[0]) ;
}

/**
 * 返回动作的数量。
 * @return int
 */
public int getActionCount() {

	return actionList.size();
}

/**
 * 将动作增加到列表中。
 * @param action javax.swing.Action
 */
public void addAction(Action action) {

	addAction( action, actionList.size() );
}

/**
 * 设置Action列表到Actionsbar上
 * @param actList Action列表
 */
public void setActions(List<Action> actList) {
	
	// A snapshot is taken first so that removal does not iterate the live list. Removing one by
	// one fires "actionremove" for each item, and each add fires "actionadd".
	Action[] actions = getActions();
	for (int i = 0; i < actions.length; i++) {
		removeAction(actions[i]);
	}
	for (int i = 0; i < actList.size(); i++) {
		addAction(actList.get(i));
	}
}


/**
 * 返回指定位置的按钮
 * @param index int
 * @return Action 按钮
 */
public Action getAction (int index) {
	
	return actionList.get( index );
}

/**
 * 将动作增加到列表中。
 * @param action javax.swing.Action
 */
public void addAction(Action action, int index) {
	
	// An out-of-range index is clamped, not rejected. For example, index -3 becomes 0, and index
	// 10 with 4 actions becomes 4, which appends.
	if ( index < 0 )
		index = 0;
	else if ( index > actionList.size() )
		index = actionList.size();
	
	actionList.add( index, action );
	// The index is the action's position after insertion. Listeners use it to place the matching
	// button.
	fireIndexedPropertyChange( "actionadd", index, null, action );
}

/**
 * 将分隔符增加到列表中。
 */
public void addSeparator() {
	
	addSeparator( 20, 20 );
}

/**
 * 将分隔符增加到列表中。
 */
public void addSeparator( int width, int height ) {
	
	addAction( new ActionsBarSeparator(width,height) );
}

/**
 * 从列表中删去动作。
 * @param action javax.swing.Action
 */
public Action removeAction(Action action) {

	// Only the first occurrence is removed when an action appears more than once. The argument is
	// returned even when nothing was removed.
	if ( actionList.contains(action) ) { 
		int index = actionList.indexOf( action );
		actionList.remove( index );
		fireIndexedPropertyChange( "actionremove", index, null, action );
	}
	
	return action;
}

/*
 * 从列表中删去指定位置的动作。
 * @param index int
 */
public Action removeAction(int index) {

	// An invalid index returns null and fires no event.
	if ( index < 0 || index >= actionList.size() )
		return null;
	
	Action action = actionList.get( index );
	actionList.remove( index );
	fireIndexedPropertyChange( "actionremove", index, null, action );
	return action;
}

/**
 * @return PropertyChangeSupport
 */
private PropertyChangeSupport getPropChangeSupport(){

	// The support object is created lazily and shared by every fire method, so listeners added
	// through addMyPropertyChangeListener see both plain and indexed events.
	if(propChangeSupport==null) 
		propChangeSupport = new PropertyChangeSupport(this);
	return propChangeSupport;
}
/**
 * Adds the specified property change listener.
 * @param listener 属性改变侦听器
 */
public void addMyPropertyChangeListener(PropertyChangeListener listener){
	getPropChangeSupport().addPropertyChangeListener(listener);
}
/**
 * Removes the specified property change listener.
 * @param listener 属性改变侦听器
 */
public void removeMyPropertyChangeListener(PropertyChangeListener listener){
	getPropChangeSupport().removePropertyChangeListener(listener);
}

/**
 * Report a bound property update to any registered listeners. No event is
 * fired if <code>old</code> and <code>new</code> are equal and non-null.
 * 
 * <p>
 * This method does nothing if there are no listeners.
 * 
 * @param propertyName
 *            a valid property name
 * @param oldValue
 *            the old value of the property
 * @param newValue
 *            the new value of the property
 * @see PropertyChangeSupport#firePropertyChange(String, Object, Object)
 */
protected void fireMyPropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropChangeSupport().firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Report a bound indexed property update to any registered listeners.
 * 
 * <p>
 * This method does nothing if there are no listeners.
 * 
 * @param propertyName
 *            a valid property name
 * @param values
 *            an integer denoting the index
 * @param oldValue
 *            the old value of the property
 * @param newValue
 *            the new value of the property
 * 
 * @see PropertyChangeSupport#fireIndexedPropertyChange(String, int, Object,
 *      Object)
 */
protected void fireIndexedPropertyChange(String propertyName, int values, Object oldValue, Object newValue) {
	getPropChangeSupport().fireIndexedPropertyChange(propertyName, values, oldValue, newValue);
}
}
