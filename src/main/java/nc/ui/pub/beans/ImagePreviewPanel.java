package nc.ui.pub.beans;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollPane;

public class ImagePreviewPanel extends UIPanel implements MouseListener, MouseMotionListener {

	private static final long serialVersionUID = 1636837068165757759L;

	private UIPanel contentPnl;

	private UIScrollPane sclPnl;

	private UIPanel imagePnl;

	private Image image;

	private BufferedImage bfImage;

	private double scale = 1.0;

	private ScaleSlider scaleSlider;

	private int mousePressX = 0;

	private int mousePressY = 0;

	Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);

	public ImagePreviewPanel() {
		init();
	}

	public ImagePreviewPanel(ScaleSlider scaleSlider) {
		init();
		this.scaleSlider = scaleSlider;
	}

	private void init() {
		this.add(getContentPnl());
		getImagePnl().addMouseListener(this);
		getImagePnl().addMouseMotionListener(this);
		this.setPreferredSize(new Dimension(800, 500));
	}

	protected UIPanel getImagePnl() {
		if (imagePnl == null) {
			imagePnl = new UIPanel() {

				private static final long serialVersionUID = 2906901046599801556L;

				@Override
				public void paint(java.awt.Graphics g) {
					super.paint(g);

					Rectangle cb = g.getClipBounds();
					if (image == null) {
						g.clearRect(cb.x, cb.y, cb.width, cb.height);
						g.dispose();
						return;
					}
					Graphics2D g2d = (Graphics2D) g.create();
					g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

					g2d.drawImage(image, cb.x, cb.y, cb.x + cb.width, cb.y + cb.height, (int) (cb.x / scale),
							(int) (cb.y / scale), (int) ((cb.x + cb.width) / scale), (int) ((cb.y + cb.height) / scale),
							null);
					g2d.dispose();
				}
			};
			imagePnl.setName("imagePnl");
		}
		return imagePnl;
	}

	public Dimension getImageDimension() {
		if (image == null)
			return null;

		int width = (int) (image.getWidth(null) * scale);
		int height = (int) (image.getHeight(null) * scale);
		return new Dimension(width, height);
	}

	public BufferedImage getImage() {
		return bfImage;
	}

	public void setImage(BufferedImage image) {
		if (image == null) {
			getImagePnl().setPreferredSize(getSclPnl().getPreferredSize());
			getImagePnl().revalidate();
			getSclPnl().repaint();
			this.image = image;
			return;
		}

		bfImage = image;
		double sclWidth = getSclPnl().getPreferredSize().getWidth();
		double sclHeight = getSclPnl().getPreferredSize().getHeight();
		this.image = image;
		if (image.getWidth() <= sclWidth && image.getHeight() <= sclHeight) {
			setImageScale(1.0);
		} else {
			setImageScale(Math.min(sclWidth / image.getWidth(), sclHeight / image.getHeight()));
		}
	}

	protected UIScrollPane getSclPnl() {
		if (sclPnl == null) {
			sclPnl = new UIScrollPane();
			sclPnl.setName("sclPnl");
			sclPnl.add(getImagePnl());
			sclPnl.setViewportView(getImagePnl());
			sclPnl.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			sclPnl.setHorizontalScrollBarPolicy(UIScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return sclPnl;
	}

	protected UIPanel getContentPnl() {
		if (contentPnl == null) {
			contentPnl = new UIPanel();
			contentPnl.setName("contentPnl");
			contentPnl.setLayout(new ImagePreviewLayout(this));
			contentPnl.add(getSclPnl(), BorderLayout.CENTER);
		}
		return contentPnl;
	}

	public void setImageScale(double scale) {
		if (image == null)
			return;

		double oldScale = this.scale;

		this.scale = scale;

		int hValue = getSclPnl().getHorizontalScrollBar().getModel().getValue();
		int vValue = getSclPnl().getVerticalScrollBar().getModel().getValue();

		getImagePnl().setPreferredSize(
				new Dimension((int) (image.getWidth(null) * scale), (int) (image.getHeight(null) * scale)));
		getImagePnl().revalidate();
		getSclPnl().repaint();

		if (scale > 1.0) {
			Dimension vSize = getSclPnl().getViewport().getSize();
			int hViewPort = (int) (vSize.getWidth() * (scale - oldScale) / 2.0);
			int vViewPort = (int) (vSize.getHeight() * (scale - oldScale) / 2.0);

			int newHViewPort = hValue + (int) (hViewPort * (1 + scale - oldScale));
			int newVViewPort = vValue + (int) (vViewPort * (1 + scale - oldScale));
			getSclPnl().getHorizontalScrollBar().getModel().setValue(newHViewPort);
			getSclPnl().getVerticalScrollBar().getModel().setValue(newVViewPort);
		}
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		getContentPnl().setBounds(x, y, width, height);
		getSclPnl().setBounds(x, y, width, height);
		getSclPnl().setPreferredSize(new Dimension(width, height));
	}

	@Override
	public void setPreferredSize(Dimension preferredSize) {
		super.setPreferredSize(preferredSize);
		getSclPnl().setPreferredSize(preferredSize);
	}

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		mousePressX = e.getX();
		mousePressY = e.getY();
		setCursor(handCursor);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		setCursor(normalCursor);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		BoundedRangeModel hModel = getSclPnl().getHorizontalScrollBar().getModel();
		BoundedRangeModel vModel = getSclPnl().getVerticalScrollBar().getModel();
		int x = e.getX();
		int y = e.getY();
		int hValue = hModel.getValue();
		int vValue = vModel.getValue();
		int hValueNew = hValue - (x - mousePressX);
		int vValueNew = vValue - (y - mousePressY);
		if (hValueNew <= hModel.getMaximum()) {
			hModel.setValue(hValueNew);
		}
		if (vValueNew <= vModel.getMaximum()) {
			vModel.setValue(vValueNew);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}
}
