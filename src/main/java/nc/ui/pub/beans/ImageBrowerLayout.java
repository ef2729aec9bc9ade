/*
 * Places an ImageBrowser's previous button, its image labels and its next button in one row or
 * column, centred along the browser's dimension. All sizes come from the ImageBrowser rather than
 * the parent container, and both size queries return the browser's preferred size. Add and remove
 * notifications are ignored, because components are reached through the browser's getters.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.io.Serializable;

public class ImageBrowerLayout implements LayoutManager,Serializable
{
	private static final long serialVersionUID = -5347136121468462221L;

	ImageBrowser imageBrowser = null;

public ImageBrowerLayout(ImageBrowser ib) {
	super();
	imageBrowser = ib;
}

public void addLayoutComponent(String name,Component comp) {
}

public void layoutContainer(Container parent) {
 synchronized (parent.getTreeLock())
      {
	  int dw = imageBrowser.getDimension().width; //布局区域宽度
	  int dh = imageBrowser.getDimension().height; //布局区域高度
	  int iw = imageBrowser.getIconSize(); //图标大小
	  int ih = imageBrowser.getIconGap(); //图标之间的间隔
	  int iiw = imageBrowser.getImageWidgetNum();//widget数目
	  int bw = imageBrowser.getBtnDimension().width; //按钮宽度
	  int bh = imageBrowser.getBtnDimension().height; //按钮高度
	  int or=imageBrowser.getOrientation(); //排列方向
	  
	 // Orientation 0 lays the row out horizontally; any other value produces a vertical column.
	 if (or== 0) //水平排列
	   {
	    
	   
		 	 // Example: width 600, icon 64, gap 8, 5 icons and button width 30 give
		 	 // (600-80*5-60)/2 = 70. Icons start at x=108, and the next button ends up at 100+5*72
		 	 // = 460.
		 	 int bx=(dw-(iw+2*ih)*iiw-bw*2)/2;//起始x
		 	imageBrowser.getPreBtn().setBounds(bx,0,bw,bh);
	 	 	bx+=bw; //图标起始x
	 	 	for (int i=0;i<iiw;i++)
	 	 	{
	 	 		bx+=ih;
	 	 		// getBrowserLbs() must hold at least getImageWidgetNum() labels. Each label is
	 	 		// square and sits gap pixels below the top.
	 	 		imageBrowser.getBrowserLbs()[i].setBounds(bx,ih,iw,iw);
	 	 		bx+=iw;
	 	 	}
	 	 	imageBrowser.getNextBtn().setBounds(bx,0,bw,bh);
	   }
	 else
	 {
		 // Uses the same scheme on the y axis, with icons inset by the gap from the left edge.
		 int by=(dh-(iw+2*ih)*iiw-bh*2)/2;//起始y
		 imageBrowser.getPreBtn().setBounds(0,by,bw,bh);	
		by+=bh;//图标起始y
		for (int i=0;i<iiw;i++)
		 {
		  by+=ih;
		  imageBrowser.getBrowserLbs()[i].setBounds(ih,by,iw,iw);
		   by+=iw;
		}
		 imageBrowser.getNextBtn().setBounds(0,by,bw,bh);
	 }

	 }
}

 public Dimension minimumLayoutSize(Container parent)
 {
	  return imageBrowser.getPreferredSize();
 }

 public Dimension preferredLayoutSize(Container parent)
 {
	  return imageBrowser.getPreferredSize();
 }

 public void removeLayoutComponent(Component com)
 {
 }
}
