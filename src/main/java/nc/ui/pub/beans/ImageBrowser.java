/*
 * Shows a strip of five thumbnail labels between a previous and a next arrow button; each label
 * displays one item of the inclusive window lowIndex..highIndex over a lazily filled list of
 * ImageObjects. Items come from the IImageFetch one page at a time, whenever fillImages reaches an
 * index the list does not yet hold. imageMap maps each displayed icon back to its ImageObject. The
 * buttons shift the window by the strip length, and a click on a label marks it with a blue
 * border. Every selection passes through fireSelectiongChanged, which records the current object
 * and notifies the registered ImageSelectionListeners. The window indices, imageTotalNum and the
 * cached list are shared state that each navigation, insert and delete path must keep consistent
 * before it calls fillImages.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.border.LineBorder;
import javax.swing.event.EventListenerList;

import nc.uitheme.ui.ThemeResourceCenter;

public class ImageBrowser extends UIPanel implements MouseListener, ActionListener{
	private static final long serialVersionUID = -7758617865967918988L;
	/**
	 * Orientation codes passed to the constructor. Any value other than HORIZONTAL gets the
	 * vertical sizes, while isVertical checks for 1 when it picks the up/down arrow icons.
	 */
	public static int HORIZONTAL = 0;
	public static int VERTICAL = 1;
	private UIButton preBtn = null;
	private UIButton nextBtn = null;
	
	/**
	 * Theme resource paths for the arrow icons, resolved through ThemeResourceCenter; the
	 * _vertical set is used when orientation is 1.
	 */
	private String prefIconPath = "themeres/control/accessory/arrow_left_normal.png";
	private String nextfIconPath = "themeres/control/accessory/arrow_right_normal.png";
	private String prefIconPath_rollOver = "themeres/control/accessory/arrow_left_mouseover.png";
	private String nextfIconPath_rollOver = "themeres/control/accessory/arrow_right_mouseover.png";
	
	private String prefIconPath_vertical = "themeres/control/accessory/arrow_up_normal.png";
	private String nextfIconPath_vertical = "themeres/control/accessory/arrow_down_normal.png";
	private String prefIconPath_vertical_rollOver = "themeres/control/accessory/arrow_up_highlight.png";
	private String nextfIconPath_vertical_rollOver = "themeres/control/accessory/arrow_down_highlight.png";
	
	/**
	 * One label per visible slot. Each label's name is its slot index, which mouseClicked parses
	 * back.
	 */
	private UILabel[] browserLbs;
	
	private int imageWidgetNum = 5; // the number of the small image displayed each time;
	private int middlePos = 2;
	/**
	 * Inclusive bounds of the list indices shown in the labels; with five slots the starting
	 * window is 0..4.
	 */
	private int lowIndex = 0;
	private int highIndex = imageWidgetNum - 1;
	
	/**
	 * Items fetched so far, in display order. imageMap maps each icon back to its item, so lookups
	 * depend on the exact icon instance set on a label.
	 */
	private List<ImageObject> imageIconList = new ArrayList<ImageObject>();
	private Map<Icon,ImageObject> imageMap = new HashMap<Icon,ImageObject>();
	
	private IImageFetch imageFetch = null;
	
	private int verticalWidth = 100;
	private int verticalHeight = 600;
	/**
	 * Horizontal sizes swap the vertical ones, giving 600x100 for the panel and 20x100 for each
	 * button, against 100x600 and 100x20 vertically.
	 */
	private int horizontalWidth = verticalHeight; 
	private int horizontalHeight = verticalWidth;
	
	private int btnVerticalWidth = verticalWidth;
	private int btnVerticalHeight = 20;
	private int btnHorizontalWidth = btnVerticalHeight;
	private int btnHorizontalHeight = btnVerticalWidth;
	
	private int orientation = HORIZONTAL;
	/**
	 * Count of items the fetcher can supply. It bounds the window and decides whether fillImages
	 * asks for another page.
	 */
	private int imageTotalNum = 11;
	private int iconSize = 96;
	private int iconGap = 2;

	protected EventListenerList listenerList = new EventListenerList();
    private ImageObject currentImageObject;
    
    /**
     * Skips init, so no buttons, labels or images are created.
     */
    public ImageBrowser(){
    	super();
    }
	public ImageBrowser(int orientation, int imageTotalNum,
			IImageFetch imageFetch) {
		super();
		this.orientation = orientation;
		this.imageTotalNum = imageTotalNum;
		this.imageFetch = imageFetch;
		
		init();
	}

	/**
	 * Adds the previous button, the labels and the next button in that order. It then fills the
	 * labels and selects the first slot, which requires the labels to exist already.
	 */
	private void init() {
		setLayout(new ImageBrowerLayout(this));
		setPreferredSize(getDimension());
		add(getPreBtn());
		
		browserLbs = new UILabel[getImageWidgetNum()];
		for(int i = 0 ; i < getImageWidgetNum() ; i ++){
			browserLbs[i] = new UILabel();
			browserLbs[i].addMouseListener(this);
			browserLbs[i].setPreferredSize(new Dimension(iconSize,iconSize));
			browserLbs[i].setName(String.valueOf(i));
			
			add(browserLbs[i]);
		}
		
		add(getNextBtn());
		
		fillImages();
		setDefaultSelection();
	}
	
	/**
	 * Does nothing while no item has been loaded. Otherwise it marks slot 0 and fires an event for
	 * the item whose icon that slot shows.
	 */
	private void setDefaultSelection() {
		if(imageMap.size() <= 0)return;
		browserLbs[0].setBorder(new LineBorder(Color.BLUE));
		ImageIcon icon = (ImageIcon)browserLbs[0].getIcon();
		fireSelectiongChanged(new ImageSelectionEvent(browserLbs[0],imageMap.get(icon)));
	}
	
	/**
	 * set the selection of the image browser by the icon ; 
	 * @param icon
	 */
	public void setSelectionByIcon(ImageIcon icon){
		// Compares icon instances by identity, and only over the visible slots. An icon that is
		// not visible clears every border and fires nothing; each matching slot fires its own
		// event.
		if(imageMap.size() <= 0)return;
		for(int i = 0 ; i < browserLbs.length ;i ++){
			if(icon == (ImageIcon)browserLbs[i].getIcon()){
				browserLbs[i].setBorder(new LineBorder(Color.BLUE));
				fireSelectiongChanged(new ImageSelectionEvent(browserLbs[i],imageMap.get(icon)));
			}else{
				browserLbs[i].setBorder(null);;
			}
		}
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
	/**
	 * Makes a transparent, borderless button sized by orientation, with this panel as its action
	 * listener.
	 */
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
	protected UILabel[] getBrowserLbs() {
		return browserLbs;
	}

	protected Integer getImageWidgetNum() {
		return imageWidgetNum;
	}

	/**
	 * Clears all borders first, so at most one slot stays marked. The slot index comes from the
	 * label's name. An empty slot looks up imageMap with a null key, which normally yields a null
	 * item.
	 */
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getComponent();
		clearLabelBorder();
		if(obj instanceof UILabel){
			UILabel lb = (UILabel)obj;
			int index = Integer.valueOf(lb.getName()).intValue();
			browserLbs[index].setBorder(new LineBorder(Color.BLUE));
			
			ImageIcon icon = (ImageIcon)browserLbs[index].getIcon();
			
			fireSelectiongChanged(new ImageSelectionEvent(browserLbs[index],imageMap.get(icon)));
		}
	}
	
	

	public void mouseEntered(MouseEvent e) {	
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
	/**
	 * Button states are computed around the move. For next, the check runs before it: with 11
	 * items and window 5..9, 9+5 > 10 disables next just as the window moves to 10..10. For
	 * previous, the check uses the old start: from 5..9, 5-5 <= 0 disables it as the window
	 * returns to 0..4.
	 */
	public void actionPerformed(ActionEvent e) {
		clearLabelBorder();
		if(e.getSource() == getNextBtn()){
			getNextBtn().setEnabled(!(highIndex + imageWidgetNum > imageTotalNum -1));
			moveforwards(imageWidgetNum);
			getPreBtn().setEnabled(lowIndex >0);
		}else if(e.getSource() == getPreBtn()){
			getPreBtn().setEnabled(!(lowIndex - imageWidgetNum <= 0));
			movebackwards(-imageWidgetNum);
			getNextBtn().setEnabled(!(highIndex >= imageTotalNum));
		}
	}
	
	/**
	 * Sets white borders, unlike setLbBorderNull, which removes them.
	 */
	private void clearLabelBorder() {
		for(int i = 0 ; i < browserLbs.length ; i ++){
			browserLbs[i].setBorder(new LineBorder(Color.WHITE));
		}
	}

	/**
	 * offset is negative. From a window that ends at the last item, the new end is rebuilt from
	 * the new start, so a partial last window becomes full again: with 11 items, 10..10 moved by
	 * -5 becomes 5..9 rather than 5..5. A start at or below 0 snaps to 0, and the end then covers
	 * at most the first strip.
	 */
	private boolean movebackwards(int offset) {
		if(lowIndex == 0)return false;
		int newLowIndex = lowIndex + offset;
		int newHighIndex = highIndex + offset;
		
		if(highIndex == imageTotalNum -1){
			newHighIndex = newLowIndex + imageWidgetNum - 1;
		}
		
		if(newLowIndex <= 0){
			lowIndex = 0;
			if(imageTotalNum >= imageWidgetNum){
				highIndex = imageWidgetNum - 1;
			}else{
				highIndex = imageTotalNum -1;
			}
		}else{
			lowIndex = newLowIndex;
			if(newHighIndex >= imageTotalNum -1){
				highIndex=imageTotalNum -1;
			}else{
				highIndex= newHighIndex;
			}
		}
		
		
		fillImages();
		return true;
	}
	
	/**
	 * Returns false without refilling when the window already reaches the last item. The end is
	 * clamped to imageTotalNum - 1 but the start is not, so with 11 items the window 5..9 moves to
	 * 10..10.
	 */
	private boolean moveforwards(int offset) {
		if(highIndex >= imageTotalNum -1) return false;
		int newLowIndex = lowIndex + offset;
		int newHighIndex = highIndex + offset;
		lowIndex = newLowIndex;
		if(newHighIndex >= (imageTotalNum -1) ){
			highIndex = imageTotalNum -1;
		}else{
			highIndex = newHighIndex;
		}
		fillImages();
		return true;
	}
	
	/**
	 * Clears each label in turn and, while the window still has items, shows the next list index.
	 * When that index lies beyond the cached list but below imageTotalNum, it loads page
	 * index/imageWidgetNum + 1, so index 7 requests page 2.
	 */
	private void fillImages(){
		int index = lowIndex;
		for(int i = 0 ; i < this.getBrowserLbs().length ; i ++){ 
			getBrowserLbs()[i].setIcon(null);
			if(index >= imageIconList.size())
				if(index < imageTotalNum){
					loadImages(index/imageWidgetNum + 1);
				}
			// Once index passes highIndex it stops advancing, so the remaining slots keep the null
			// icon set above; the loop returns early if a load left the index uncached.
			if( index <= highIndex){
				if(index >= imageIconList.size())return;
				ImageObject imageObject = imageIconList.get(index);
				getBrowserLbs()[i].setIcon(imageObject.getIcon());
				index ++;
			}
		}
	}
	
	/**
	 * Appends the page to the list and the map. A null result adds nothing, and a repeated icon
	 * instance overwrites its earlier map entry.
	 */
	private void loadImages(int page) {
		ImageObject[] imageObjs = imageFetch.getImage(page);
		if(imageObjs == null)return;
		for(int i = 0 ; i < imageObjs.length ; i ++){
			imageIconList.add(imageObjs[i]);
			imageMap.put(imageObjs[i].getIcon(), imageObjs[i]);
		}
	}
	
	/**
	 * Item of the last fired selection, null before any selection.
	 */
	public ImageObject getIamgeSelectedObject(){
		return currentImageObject;
	}
	public ImageObject getFirstIamgeObject(){
		if(imageIconList != null && imageIconList.size() > 0){
			return imageIconList.get(0);
		}
		return null;		
	}
	public void addChangeListener(ImageSelectionListener l) {
		listenerList.add(ImageSelectionListener.class, l);
	}
	public void removeChangeListener(ImageSelectionListener l) {
	    listenerList.remove(ImageSelectionListener.class, l);
	}
	/**
	 * Notify all listeners that have registered interest for
	 * notification on this event type.
	 * @see EventListenerList
	 */
	private void fireSelectiongChanged(ImageSelectionEvent e) {
	    // Stored before notifying, so a listener reading getIamgeSelectedObject already sees the
	    // new item.
	    currentImageObject = e.getImageObject();
	    Object[] listeners = listenerList.getListenerList();
	    // The listener array holds class/listener pairs; walking it from the end notifies the most
	    // recently added listener first.
	    for (int i = listeners.length-2; i>=0; i-=2) {
		if (listeners[i]==ImageSelectionListener.class) {
		    ((ImageSelectionListener)listeners[i+1]).valueChanged(e);		    
		}	           
	    }
	}

	/**
	 * Any orientation other than HORIZONTAL gets the vertical size.
	 */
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
	/**
	 * Ignores the requested size and keeps the orientation's fixed dimension, so a parent layout
	 * cannot stretch the strip.
	 */
	public void setBounds(int x, int y, int width, int height) {
		Dimension dim = getDimension();
		super.setBounds(x, y, dim.width, dim.height);
	}
	
	protected int getOrientation() {
		return orientation;
	}
	protected int getIconSize() {
		return iconSize;
	}
	protected int getIconGap() {
		return iconGap;
	}
	public int getImageTotalNum() {
		return imageTotalNum;
	}
	public void setImageTotalNum(int imageTotalNum) {
		this.imageTotalNum = imageTotalNum;
	}
	/**
	 * If slot 0 is empty, the image is appended and shown there directly. Otherwise it is inserted
	 * at the list index of the item in slot 0, so after the refill it occupies slot 0 and pushes
	 * the others one slot on. The window indices do not change, so the last visible item moves out
	 * of view.
	 */
	public void addNewImage(ImageObject image) {
		ImageIcon icon = (ImageIcon) browserLbs[0].getIcon();
		if(icon == null){
			imageTotalNum ++ ;
			imageIconList.add(image);
			imageMap.put(image.getIcon(), image);
			
			browserLbs[0].setIcon(image.getIcon());
		}else{
			int index = imageIconList.indexOf(imageMap.get(icon));
			imageTotalNum ++ ;
			imageIconList.add(index,image);
			imageMap.put(image.getIcon(), image);
			
			fillImages();
			setLbBorderNull();
		}
	}
	
	public void deleteImage(ImageObject image){
		// List removal matches by ImageObject.equals, which is identity because ImageObject does
		// not override it.
		if(imageTotalNum == 0)return ;
		imageTotalNum-- ;
		imageIconList.remove(image);
		imageMap.remove(image.getIcon());
		
		// The window keeps its start unless that is past the last remaining item, and ends at most
		// at the last remaining item.
		if(lowIndex > imageTotalNum - 1) lowIndex = Math.max(0, lowIndex - imageWidgetNum);
		highIndex = Math.min(lowIndex + imageWidgetNum - 1, imageTotalNum - 1);
		fillImages();
		setLbBorderNull();
	}

	/**
	 * Redraws the current window, loading pages as needed, without moving the window or touching
	 * the borders.
	 */
	public void refresh() {
		fillImages();
	}
	private void setLbBorderNull() {
		for(int i = 0 ; i < browserLbs.length ;i ++){
			browserLbs[i].setBorder(null);
		}
	}
	/**
	 * Resets the window to start at the first item.
	 */
	public void reset(int imageTotalNum) {
		// The cached list and map are kept. With fewer items than slots the end is total - 1, so 3
		// items give 0..2.
		this.imageTotalNum = imageTotalNum;
		this.lowIndex = 0;
		this.highIndex = Math.min(imageWidgetNum, imageTotalNum) - 1;
		fillImages();
		setDefaultSelection();
	}
	/**
	 * Set the window directly with no clamping; call refresh afterwards to show it.
	 */
	public void setHighIndex(int highIndex) {
		this.highIndex = highIndex;
	}
	public void setLowIndex(int lowIndex) {
		this.lowIndex = lowIndex;
	}
	public int getLowIndex() {
		return lowIndex;
	}
	public int getHighIndex() {
		return highIndex;
	}
	
}
