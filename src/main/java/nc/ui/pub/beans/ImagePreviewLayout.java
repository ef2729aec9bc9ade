package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class ImagePreviewLayout implements LayoutManager, Serializable {

	private static final long serialVersionUID = 715287063744075784L;

	ImagePreviewPanel imagePreviewPanel;

	public ImagePreviewLayout(ImagePreviewPanel imagePreviewPanel) {
		this.imagePreviewPanel = imagePreviewPanel;
	}

	@Override
	public void addLayoutComponent(String name, Component comp) {

	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Dimension containerPreferredSize = parent.getPreferredSize();
			int width = containerPreferredSize.width;
			int height = containerPreferredSize.height;

			int imageWidth = width;
			int imageHight = height;

			Dimension imageSize = imagePreviewPanel.getImageDimension();
			if (imageSize != null) {
				imageWidth = imageSize.width;
				imageHight = imageSize.height;
			}
			UIScrollPane SrlPnl = imagePreviewPanel.getSclPnl();
			if (imageWidth >= width && imageHight >= height) {
				SrlPnl.setBounds(0, 0, width - 1, height - 1);
			}
			if (imageWidth >= width && imageHight < height) {
				SrlPnl.setBounds(0, (height - imageHight) / 2, width - 1, imageHight - 1);
			}
			if (imageWidth < width && imageHight >= height) {
				SrlPnl.setBounds((width - imageWidth) / 2, 0, imageWidth - 1, height - 1);
			}
			if (imageWidth < width && imageHight < height) {
				SrlPnl.setBounds((width - imageWidth) / 2, (height - imageHight) / 2, imageWidth, imageHight);
			}
		}
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			return new Dimension(20, 20);
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			Dimension dim = new Dimension(parent.getSize().width - (insets.left + insets.right),
					parent.getSize().height - (insets.top + insets.bottom));
			return dim;
		}
	}

	@Override
	public void removeLayoutComponent(Component comp) {

	}
}
