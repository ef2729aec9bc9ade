/*
 * Shows the fetched icons in a single-row list inside a viewport between previous and next arrow
 * buttons. It scrolls the viewport by a fixed pixel step rather than paging a window of slots.
 * Only page 1 is fetched, during construction, into the list model, and imageMap links each icon
 * back to its ImageObject. The inner layout manager places both buttons and the viewport for the
 * horizontal orientation. The lazily created viewport, list and buttons are shared by init, the
 * layout and the button handler.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JViewport;

import nc.uitheme.ui.ThemeResourceCenter;

public class ImageBrowser2 extends UIPanel implements ActionListener{
	private static final long serialVersionUID = 4425241109713382053L;
	public static int HORIZONTAL = 0;
	public static int VERTICAL = 1;
	private UIButton preBtn = null;
	private UIButton nextBtn = null;
	
	/**
	 * Arrow icon paths; the _vertical set is chosen when orientation is 1.
	 */
	private String prefIconPath = "themeres/control/accessory/arrow_left_normal.png";
	private String nextfIconPath = "themeres/control/accessory/arrow_right_normal.png";
	private String prefIconPath_rollOver = "themeres/control/accessory/arrow_left_mouseover.png";
	private String nextfIconPath_rollOver = "themeres/control/accessory/arrow_right_mouseover.png";
	
	private String prefIconPath_vertical = "themeres/control/accessory/arrow_up_normal.png";
	private String nextfIconPath_vertical = "themeres/control/accessory/arrow_down_normal.png";
	private String prefIconPath_vertical_rollOver = "themeres/control/accessory/arrow_up_highlight.png";
	private String nextfIconPath_vertical_rollOver = "themeres/control/accessory/arrow_down_highlight.png";
	
	private int orientation = HORIZONTAL;
	private int imageTotalNum = 11;
	private int iconSize = 96;
	private int iconGap = 2;
	private int verticalWidth = 100;
	private int verticalHeight = 600;
	/**
	 * Horizontal sizes swap the vertical ones: a 600x100 panel and 20x100 buttons, against 100x600
	 * and 100x20.
	 */
	private int horizontalWidth = verticalHeight; 
	private int horizontalHeight = verticalWidth;
	private int btnVerticalWidth = verticalWidth;
	private int btnVerticalHeight = 20;
	private int btnHorizontalWidth = btnVerticalHeight;
	private int btnHorizontalHeight = btnVerticalWidth;
	private IImageFetch imageFetch = null;
	private Map<Icon,ImageObject> imageMap = new HashMap<Icon,ImageObject>();
	/**
	 * Holds the icons the list renders; getImageModel returns this same instance.
	 */
	private ImageBrowserModel imageModel = new ImageBrowserModel();
	private UIList list = null;
	private JViewport vp = null;
	
	public ImageBrowser2(int orientation, int imageTotalNum,
			IImageFetch imageFetch) {
		super();
		this.orientation = orientation;
		this.imageTotalNum = imageTotalNum;
		this.imageFetch = imageFetch;
		
		init();
	}

	/**
	 * The viewport is added between the two buttons. The first page loads only after the viewport
	 * exists, because loadImages revalidates it.
	 */
	private void init() {
		setLayout(new ImageBrowerLayout(this));
		setPreferredSize(getDimension());
		add(getPreBtn());
		
		add(getVp());
		
		add(getNextBtn());
		
		loadImages(1);
	}

	/**
	 * A null page adds nothing. Revalidating the viewport lets it pick up the list's new size.
	 */
	private void loadImages(int page) {
		ImageObject[] imageObjs = imageFetch.getImage(page);
		if(imageObjs == null)return;
		for(int i = 0 ; i < imageObjs.length ; i ++){
			getImageModel().addElement(imageObjs[i].getIcon());
			imageMap.put(imageObjs[i].getIcon(), imageObjs[i]);
		}
		getVp().revalidate();
	}

	protected Dimension getDimension() {
		Dimension dim = null;
		if(orientation == HORIZONTAL){
			dim = new Dimension(horizontalWidth,horizontalHeight);
		}else{
			dim = new Dimension(verticalWidth,verticalHeight);
		}
		return dim;
	}
	
	protected Dimension getBtnDimension() {
		Dimension dim = null;
		if(orientation == HORIZONTAL){
			dim = new Dimension(btnHorizontalWidth,btnHorizontalHeight);
		}else{
			dim = new Dimension(btnVerticalWidth,btnVerticalHeight);
		}
		return dim;
	}
	
	/**
	 * Created once and cached, so actionPerformed compares the event source with the same
	 * instance.
	 */
	protected UIButton getPreBtn() {
		if(preBtn == null){
			preBtn = this.getAButton();
			ImageIcon icon = ThemeResourceCenter.getInstance().getImage(this.getPreBtnIconFileName());
			ImageIcon icon_rollover = ThemeResourceCenter.getInstance().getImage(this.getPreBtnIconRolloverFileName());
			
			preBtn.setIcon(icon);
		    preBtn.setRolloverIcon(icon_rollover);			
		}
		return preBtn;
	}
	protected UIButton getNextBtn() {
		if(nextBtn == null){
			nextBtn = this.getAButton();
			ImageIcon icon = ThemeResourceCenter.getInstance().getImage(this.getNextBtnIconFileName());
			ImageIcon icon_rollover = ThemeResourceCenter.getInstance().getImage(this.getNextBtnIconRolloverFileName());
			
			nextBtn.setIcon(icon);
		    nextBtn.setRolloverIcon(icon_rollover);			
		}
		return nextBtn;
	}
	private UIButton getAButton() {
		UIButton btn = new UIButton();
		btn.setPreferredSize(this.getBtnDimension());
		
	    btn.setOpaque(false);
	    btn.setContentAreaFilled(false);
	    btn.setBorder(null);
	    btn.setFocusPainted(false);
	    
	    btn.addActionListener(this);
		return btn;
	}
	private String getPreBtnIconFileName(){
		String name = prefIconPath;
		if(isVertical()){
			name = prefIconPath_vertical;
		}
		return name;
	}
	
	private String getPreBtnIconRolloverFileName(){
		String name = prefIconPath_rollOver;
		if(isVertical()){
			name = prefIconPath_vertical_rollOver;
		}
		return name;
	}
	private String getNextBtnIconFileName(){
		String name = nextfIconPath;
		if(isVertical()){
			name = nextfIconPath_vertical;
		}
		return name;
	}
	private String getNextBtnIconRolloverFileName(){
		String name = nextfIconPath_rollOver;
		if(isVertical()){
			name = nextfIconPath_vertical_rollOver;
		}
		return name;
	}
	private boolean isVertical(){
		return orientation == 1;
	}
	public static int getHORIZONTAL() {
		return HORIZONTAL;
	}
	/**
	 * Writes a static field, so the change reaches every instance's getDimension and
	 * getBtnDimension checks.
	 */
	public static void setHORIZONTAL(int horizontal) {
		HORIZONTAL = horizontal;
	}
	public int getImageTotalNum() {
		return imageTotalNum;
	}
	public void setImageTotalNum(int imageTotalNum) {
		this.imageTotalNum = imageTotalNum;
	}
	public int getIconSize() {
		return iconSize;
	}
	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}
	public int getIconGap() {
		return iconGap;
	}
	public void setIconGap(int iconGap) {
		this.iconGap = iconGap;
	}
	public int getOrientation() {
		return orientation;
	}
	/**
	 * Takes effect only through later size lookups. The list's wrap mode and the arrow icons are
	 * fixed when they are first created.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	
	/**
	 * Lays out against the browser's own fixed dimensions rather than the parent's actual size.
	 * The minimum and preferred sizes are both the browser's preferred size.
	 */
	public class ImageBrowerLayout implements LayoutManager {
		private static final long serialVersionUID = -5347136121468462221L;
		ImageBrowser2 imageBrowser;
		public ImageBrowerLayout(ImageBrowser2 imageBrowser) {
			this.imageBrowser = imageBrowser;
		}
		
		public void addLayoutComponent(String name, Component comp) {
		}

		public void layoutContainer(Container parent) {
			synchronized(parent.getTreeLock()){
				int width = imageBrowser.getDimension().width;
				int height = imageBrowser.getDimension().height;
				imageBrowser.getIconSize();
				int iconGap = imageBrowser.getIconGap();
				
				int gap = 5;
				
				int btnWidth = imageBrowser.getBtnDimension().width;
				int btnHeight = imageBrowser.getBtnDimension().height;
				int orientation = imageBrowser.getOrientation();
				int vpWidth;
				int vpHeight;
				// only the horizontal orientation is laid out
				if(orientation == 0){
					// With the default width of 600, a gap of 2 and buttons 20 wide, the viewport
					// is 600 - 4 - 4 - 40 = 552 wide at x 27, with the previous button at x 5 and
					// the next at x 575; all three are 100 high.
					vpWidth = width-2*iconGap - 2*iconGap - 2*btnWidth;
					vpHeight = btnHeight;
					
					imageBrowser.getPreBtn().setBounds(gap,0,btnWidth,btnHeight);
					imageBrowser.getVp().setBounds(gap + btnWidth + iconGap,0,vpWidth,vpHeight);
					imageBrowser.getNextBtn().setBounds(width -gap - btnWidth,0,btnWidth,btnHeight);
				}
			}
		}

		public Dimension minimumLayoutSize(Container parent) {
			return imageBrowser.getPreferredSize();
		}

		public Dimension preferredLayoutSize(Container parent) {
			return imageBrowser.getPreferredSize();
		}

		public void removeLayoutComponent(Component comp) {
		}
		
	}

	public void actionPerformed(ActionEvent e) {
		// The previous button scrolls back and the next button forward by a fixed 384 pixels; the
		// position stops at the start but is not clamped to the end of the list.
		int dx = e.getSource() == getPreBtn() ? -384 : 384;
		// Only the x coordinate changes; y is carried over.
		vp.setViewPosition(new Point(Math.max(0, vp.getViewPosition().x+dx),vp.getViewPosition().y));
	}
	/**
	 * Created once; its view is the list, so moving the view position pans the list.
	 */
	private JViewport getVp() {
		if(vp == null){
			vp = new JViewport();
			vp.setView(getList());
		}
		return vp;
	}
	/**
	 * Shows one visible row, and the wrap mode follows the orientation at creation time.
	 */
	private UIList getList() {
		if(list == null){
			list = new UIList(getImageModel());
			list.setVisibleRowCount(1);
			if(isVertical()){
				list.setLayoutOrientation(JList.VERTICAL_WRAP);
			}else{
				list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
			}
		}
		return list;
	}
	private ImageBrowserModel getImageModel() {
		return imageModel;
	}
}
