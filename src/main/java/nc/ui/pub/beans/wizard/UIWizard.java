/*
 * Hosts a step-by-step wizard: a header with the current step's title and detail text, a scrolling
 * area holding one wizard panel at a time above a Prev/Next/Cancel/Finish button row, and a side
 * image panel with one checkbox per step. Navigation is driven by the flag array, where
 * getCardIndex takes the first entry equal to 1 as the current card. Every move removes the old
 * card and its image label, rewrites the flags, then showCard adds the new card, calls its onLoad
 * and refreshes buttons and labels. Panels may name 1-based previous and next steps, which
 * switches titles, button visibility and navigation to a linked order. Finish, cancel and
 * interrupt are reported to IWizardListener objects as CFMessageEvent messages.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.border.EtchedBorder;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UICheckBox;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UIScrollPane;

/**
 * 向导框架
 * 每一个程序步骤为一个向导面板，左侧的图片面板显示所有步骤，右侧显示当前步骤的向导面板。
 *
 * 1. 向导所有的卡片面板均实现IWizardPanel
 * 2. 每个卡片面板需要实现自己的doWork函数
 * 3. 每个卡片面板可以通过getImage提供自己的显示图片，
 *    没有提供时向导会显示默认的图片
 */
public class UIWizard extends UIPanel implements java.awt.event.ActionListener {
    private static final long serialVersionUID = 1L;

    /**
     * Button and panel fields stay null until their getters build them on first call, and the code
     * reads them only through those getters.
     */
    private nc.ui.pub.beans.UIButton ivjUIButtonCancel = null;
    private nc.ui.pub.beans.UIButton ivjUIButtonFinish = null;
    private nc.ui.pub.beans.UIButton ivjUIButtonNext = null;
    private nc.ui.pub.beans.UIButton ivjUIButtonPrev = null;
    private nc.ui.pub.beans.UIPanel buttonPanel = null;
    private nc.ui.pub.beans.UIPanel ivjUIPanelContent = null;
    private nc.ui.pub.beans.UIPanel ivjUIPanelContentOfContainer = null;
    private ImagePanel imagePanel = null;
    // 其中放向导所有的卡片面板
    private IWizardPanel[] m_wizard = null;
    /**
     * Holds IWizardListener registrations as class/listener pairs, the layout EventListenerList
     * uses; it is transient, so it is not serialized with the panel.
     */
    protected transient javax.swing.event.EventListenerList m_listenerList = new javax.swing.event.EventListenerList();
    /**
     * One icon per panel, filled by initImagePanel from the panel's own getImage or from a default
     * resource.
     */
    private javax.swing.ImageIcon[] cardImage;
    /**
     * Indexed like m_wizard; every status write goes through changeStepStatus, so the image panel
     * always shows the same status as this array.
     */
    private int[] flag = null;// 面板状态标记：0 已完成，1 当前，2 未完成
    /**
     * One image label per panel; each move removes the old card's label before adding the label of
     * the card being shown.
     */
    private nc.ui.pub.beans.UILabel[] imgLbl = null;
    /**
     * Read only by the step checkboxes' click handler; the Prev and Next buttons ignore it.
     */
    private boolean m_skippable = true;// 向导面板顺序默认为可跳，否则不可跳转。

    /**
     * Created by getStepInfoPanel during construction; getLblSteptitle and getLblStepinfo return
     * these fields directly.
     */
    nc.ui.pub.beans.UILabel steptitle = null;
    nc.ui.pub.beans.UILabel stepinfo = null;
    nc.ui.pub.beans.UIPanel stepInfoPanel = null;

    /**
     * Builds the layout only; no card is shown and flag stays null until setWizard supplies the
     * panels.
     */
    public UIWizard() {
        initialize();
    }

    /** 设置是否可跳转步骤，默认可跳。如果设为false，则不能跳转。*/
    public void setSkippable(boolean value) {
        m_skippable = value;
    }

    /**
     * Dispatches on the button that fired. Panel step numbers are 1-based, with 0 meaning not set,
     * so a nonzero value n maps to index n-1 and 0 falls back to the neighbouring index. Example:
     * on index 2, Next with getNextStepPanel() == 5 goes to index 4; with 0 it goes to index 3.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {

        int n, j;
		// flag exists only after setWizard, so the buttons must not fire before panels are set.
		j = getCardIndex();

		if (e.getSource() == getUIButtonPrev()) {// 上一步
			int newstep = j - 1;
			n = m_wizard[j].getPrevStepPanel(); // 获得上一步序号
			if (n != 0) {
				newstep = n - 1;
			}
			// At index 0 with no previous step, newstep is -1 and skipToSpecialStep returns
			// without any change.
			skipToSpecialStep(newstep);
		}  else if(e.getSource()==getUIButtonNext()){ //下一步 
			// Invalid input keeps the wizard on the current card; doWork runs before the move,
			// while the current card is still shown.
			if (m_wizard[j].isValidatedInput()) {
				m_wizard[j].doWork();
                int newstep = j+1;
                n = m_wizard[j].getNextStepPanel();   // 获得下一步序号
				if (n != 0) {
					newstep = n - 1;
				}

                skipToSpecialStep(newstep);
            }
        }else if(e.getSource()==getUIButtonFinish()){
            if(m_wizard[j].isValidatedInput()) {
                getUIButtonFinish().setEnabled(false); // 避免多次触发finish
                getUIButtonPrev().setEnabled(false);
                // Nothing in this class enables these buttons again except the constructor's
                // initialize.
                getUIButtonNext().setEnabled(false);

                m_wizard[j].doWork();

                // 当前卡片面板为最后一步且指定了下一步序号时，继续卡片的操作
				n = m_wizard[j].getNextStepPanel();
				// A last step with a positive next target shows that card and then runs its doWork.
				if ((n > 0) && m_wizard[j].isLastStep()) { // 调到相应的卡片
					// The current card and its image label are removed by hand here because
					// showCard only adds.
					getUIPanelContent().remove((java.awt.Component) m_wizard[j]);
					getImagePanel().getContentPanel().remove(imgLbl[j]);

					// Example: a last step at index 3 with getNextStepPanel() == 5 marks index 3
					// done, shows index 4, and runs index 4's doWork without calling its
					// isValidatedInput.
					changeStepStatus(j, 0);
					showCard(n - 1);
					changeLabels();
					repaint();

					// 调用doWork
					m_wizard[n - 1]
							.doWork();
				}

				// The finish message is sent whether or not the extra card ran, but only after the
				// current card's input validated.
				CFMessageEvent msge = new CFMessageEvent(this);
                msge.setMessageName("finish");
                //激活finish,通知外界
                fireCFMessageEvent(msge);
            }
		} else if (e.getSource() == getUIButtonCancel()) {// 取消
			CFMessageEvent msge = new CFMessageEvent(this);
            // While setStopProgressing(true) is in effect, Cancel sends interrupt at once, with no
            // confirmation dialog.
            if(this.m_bStopProgressing  ){
            	msge.setMessageName("interrupt");
            	fireCFMessageEvent(msge);
            }else{
				// The dialog's return value decides the outcome: 1 sends cancel, and any other
				// value, including 2, sends nothing.
				int n1 = nc.ui.pub.beans.MessageDialog
						.showOkCancelDlg(this,
								NCLangRes.getInstance().getStrByID("smcomm",
										"UPPsmcomm-000000"),
                        NCLangRes.getInstance().getStrByID("smcomm",
                                "UPPsmcomm-000001"));
            if (n1 == 1) {
                msge.setMessageName("cancel");
                fireCFMessageEvent(msge);// 激活正确的操作
            } else if (n1 == 2) {
                return;
                }
            }
        }

    }

    /**
     * nstep must be a valid index into both flag and the image panel's steps.
     */
    private void changeStepStatus(int nstep, int stepstatus) {
        flag[nstep] = stepstatus;
        getImagePanel().setStepStatus(nstep, stepstatus);
    }

    /**
     * 添加向导框架消息事件的监听器
     */
    public void addCFMessageListener(IWizardListener l) {
        m_listenerList.add(IWizardListener.class, l);
    }

    /**
     * 设置标签为当前Panel
     */
    public void changeLabels() {
        // getStepTitle may itself write the title label under a custom order; the value set here
        // overwrites it with the same text.
        int npanel = getCardIndex();
        getLblSteptitle().setText(getStepTitle(npanel));
        getLblStepinfo().setText(m_wizard[npanel].getStepDetailInfo());
    }

    /**
     * 通知所有监听器向导框架的消息事件
     */
    protected void fireCFMessageEvent(CFMessageEvent e) {
        // getListenerList returns alternating class and listener entries, so the loop walks the
        // pairs from the end and notifies the most recently added listener first.
        Object[] listeners = m_listenerList.getListenerList();

        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IWizardListener.class) {
                ((IWizardListener) listeners[i + 1]).wizardMessage(e);
            }
        }
    }

    /**
     * Returns -1 when no entry is 1, for example during init before initPanelContent marks index
     * 0.
     */
    public int getCardIndex() {
        for (int i = 0; i < flag.length; i++) {
            if (flag[i] == 1) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Throws if called before setWizard, since m_wizard is still null then.
     */
    public int getPanelCount() {
        return m_wizard.length;
    }

    /**
     * Return the UIButtonCancel property value.
     * 
     * @return nc.ui.pub.beans.UIButton
     */
    public nc.ui.pub.beans.UIButton getUIButtonCancel() {
        // Built lazily on first call and registered with this panel as its ActionListener, so
        // clicks reach actionPerformed; any error during construction is swallowed by
        // handleException, which can leave the field null.
        if (ivjUIButtonCancel == null) {
            try {
                ivjUIButtonCancel = new nc.ui.pub.beans.UIButton();
                ivjUIButtonCancel.setName("UIButtonCancel");
                ivjUIButtonCancel.setText(NCLangRes.getInstance().getStrByID(
                        "COMMON", "UC001-0000008"));
                ivjUIButtonCancel.addActionListener(this);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIButtonCancel;
    }

    /**
     * Return the UIButtonFinish property value.
     * 
     * @return nc.ui.pub.beans.UIButton
     */
    public nc.ui.pub.beans.UIButton getUIButtonFinish() {
        // Built like the Cancel button; actionPerformed tells the buttons apart by identity with
        // the objects these getters return.
        if (ivjUIButtonFinish == null) {
            try {
                ivjUIButtonFinish = new nc.ui.pub.beans.UIButton();
                ivjUIButtonFinish.setName("UIButtonFinish");
                ivjUIButtonFinish.setText(NCLangRes.getInstance().getStrByID("smcomm",
                        "UPPsmcomm-000003"));
                ivjUIButtonFinish.addActionListener(this);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIButtonFinish;
    }

    /**
     * Return the UIButtonNext property value.
     * 
     * @return nc.ui.pub.beans.UIButton
     */
    public nc.ui.pub.beans.UIButton getUIButtonNext() {
        if (ivjUIButtonNext == null) {
            try {
                ivjUIButtonNext = new nc.ui.pub.beans.UIButton();
                ivjUIButtonNext.setName("UIButtonNext");
                ivjUIButtonNext.setText(NCLangRes.getInstance().getStrByID("smcomm",
                        "UPPsmcomm-000004"));
                ivjUIButtonNext.addActionListener(this);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIButtonNext;
    }

    /**
     * Return the UIButtonPrev property value.
     * 
     * @return nc.ui.pub.beans.UIButton
     */
    public nc.ui.pub.beans.UIButton getUIButtonPrev() {
        if (ivjUIButtonPrev == null) {
            try {
                ivjUIButtonPrev = new nc.ui.pub.beans.UIButton();
                ivjUIButtonPrev.setName("UIButtonPrev");
                ivjUIButtonPrev.setText(NCLangRes.getInstance().getStrByID("smcomm",
                        "UPPsmcomm-000005"));
                ivjUIButtonPrev.addActionListener(this);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIButtonPrev;
    }

    /**
     * @return the buttonPanel
     */
    private nc.ui.pub.beans.UIPanel getButtonPanel() {
        // Builds the bottom bar: an empty label strip on top and the four buttons right-aligned in
        // Prev, Next, Cancel, Finish order; their visibility is set later by validBtn.
        if (buttonPanel == null) {
            buttonPanel = new UIPanel(new BorderLayout());
            nc.ui.pub.beans.UIPanel northpanel = new UIPanel(new BorderLayout());
            northpanel.add(new nc.ui.pub.beans.UILabel(), BorderLayout.CENTER);
            buttonPanel.add(northpanel, BorderLayout.NORTH);
            nc.ui.pub.beans.UIPanel buttonPanelCenter = new UIPanel();
            buttonPanelCenter.setName("UIPanelBtnOfContainer");
            buttonPanelCenter.setLayout(new java.awt.FlowLayout(
                    java.awt.FlowLayout.RIGHT));
            buttonPanelCenter.add(getUIButtonPrev(), getUIButtonPrev()
                    .getName());
            buttonPanelCenter.add(getUIButtonNext(), getUIButtonNext()
                    .getName());
            buttonPanelCenter.add(getUIButtonCancel(), getUIButtonCancel().
                    getName());
            buttonPanelCenter.add(getUIButtonFinish(), getUIButtonFinish().
                                  getName());
            buttonPanel.add(buttonPanelCenter, BorderLayout.CENTER);
        }
        return buttonPanel;
    }

    /**
     * Return the UIPanelContentOfContainer property value.
     * 
     * @return nc.ui.pub.beans.UIPanel
     */
    private nc.ui.pub.beans.UIPanel getUIPanelContentOfContainer() {
        // Wraps the card area in a scroll pane, so tall cards scroll while the button bar stays
        // fixed below.
        if (ivjUIPanelContentOfContainer == null) {
            ivjUIPanelContentOfContainer = new UIPanel(new BorderLayout());
            ivjUIPanelContentOfContainer.setName("UIPanelContentOfContainer");
            UIScrollPane spanel = new UIScrollPane();
            spanel.setViewportView( getUIPanelContent());
            // The getter is re-entered here but returns the field assigned above, so it does not
            // recurse further.
            getUIPanelContentOfContainer().add(spanel, BorderLayout.CENTER); // 卡片面板位于中部
            getUIPanelContentOfContainer().add(getButtonPanel(), BorderLayout.SOUTH); // 按钮位于下部
        }
        return ivjUIPanelContentOfContainer;
    }

    /**
     * Return the UIPanelContent property value.
     * 
     * @return nc.ui.pub.beans.UIPanel
     */
    private nc.ui.pub.beans.UIPanel getUIPanelContent() {
        // Holds one card at a time in its center; the etched border frames whichever card is
        // shown.
        if (ivjUIPanelContent == null) {
            ivjUIPanelContent = new UIPanel(new BorderLayout());
            ivjUIPanelContent.setName("UIPanelContent");

            ivjUIPanelContent.setBorder(new EtchedBorder());
        }
        return ivjUIPanelContent;
    }

    /**
     * Return the image panel.
     * 
     * @return ImagePanel
     */
    public ImagePanel getImagePanel() {
        if (imagePanel == null) {
            imagePanel = new ImagePanel();
        }
        return imagePanel;
    }

    /**
     * 忽略异常。
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * 初始化，将所有的卡片面板中第一个作为显示卡片，其他面板顺序标记为未完成状态。 在设置向导面板时调用此方法完成初始化,该方法将进行如下操作：<br>
     * 1. 初始化图片面板，卡片面板可以通过getImage提供自己的显示图片。<br>
     * 2. 其他卡片全部设置未完成<br>
     * 3. 初始化第一个卡片面板<br>
     * 4. 初始化向导面板上的Label显示(通过卡片面板实现的getStepTitle提供当前显示面板的步骤Title)
     * 
     */
    public void init() {
        // Sized to the panel count; all entries start at 0 until the loop below and
        // initPanelContent mark them.
        flag = new int[getPanelCount()];

        // imglbl
        initImagePanel();

        // flag
        for (int i = 1; i < getPanelCount(); i++) {
            // Index 0 is skipped because initPanelContent marks it current next; initImagePanel
            // has already added one step per panel to the image panel before any status is set.
            changeStepStatus(i, 2);
        }

        // init UIPanelContent
        initPanelContent();

        // init label
        initTitleInfo();

        // Button visibility depends on the current index, so it is computed last, once index 0 is
        // marked.
        validBtn();
    }

    /**
     * 初始化界面布局。
     */
    private void initialize() {
        // Header goes north, cards and buttons in the center, step images west; getStepInfoPanel
        // also creates the title labels and the title image label used later.
        try {
            setName("UIWizzard");
            setLayout(new java.awt.BorderLayout());
            add(getStepInfoPanel(), java.awt.BorderLayout.NORTH);
            add(getUIPanelContentOfContainer(), java.awt.BorderLayout.CENTER);
            add(getImagePanel(), java.awt.BorderLayout.WEST);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // These calls, run once at construction, are the only places the navigation buttons are
        // enabled; the Finish branch of actionPerformed disables them.
        getUIButtonFinish().setEnabled(true);
        getUIButtonPrev().setEnabled(true);
        getUIButtonNext().setEnabled(true);
    }

    /**
     * Uses absolute positioning in a fixed 1024x60 area. The title image label is added last, and
     * Swing paints later-added children beneath earlier ones, so the image sits behind both text
     * labels as a background.
     */
    private java.awt.Component getStepInfoPanel() {
        if (stepInfoPanel == null) {
            stepInfoPanel = new nc.ui.pub.beans.UIPanel();

            stepInfoPanel.setBorder(new EtchedBorder());
            stepInfoPanel.setBackground(java.awt.Color.WHITE);
            stepInfoPanel.setPreferredSize( new Dimension(1024,60));
            stepInfoPanel.setLayout(null);

            steptitle = new nc.ui.pub.beans.UILabel();
            steptitle.setFont(new java.awt.Font("", java.awt.Font.BOLD, 14));
            steptitle.setText(NCLangRes.getInstance().getStrByID("beansv5",
                    "UPPbeansv5-000023"));
            steptitle.setBounds(5, 3, 600, 20);
            stepInfoPanel.add(steptitle);

            stepinfo = new nc.ui.pub.beans.UILabel();
            stepinfo.setText(NCLangRes.getInstance().getStrByID("beansv5",
                    "UPPbeansv5-000024"));
            stepinfo.setBounds(23, 27, 800, 35);
            stepInfoPanel.add(stepinfo);
            lblTitleImage = new UILabel();
            lblTitleImage.setBounds(0,0,1024,60);
            stepInfoPanel.add(lblTitleImage);
        }
        return stepInfoPanel;
    }
    /**
     * 设置向导框架标题图片
     * @param icon
     */
    public void setTitleImage(Icon icon){
    	// lblTitleImage is created by getStepInfoPanel, which the constructor calls, so it exists
    	// on every constructed wizard.
    	lblTitleImage.setIcon(icon);
    	lblTitleImage.updateUI();
    }
    /**
     * 将第一个卡片面板放入内容面板，并设为当前步骤。
     */
    public void initPanelContent() {
        // Adds the first card without removing any card already present in the content panel.
        getUIPanelContent().setLayout(new BorderLayout());
        getUIPanelContent().add((java.awt.Component) m_wizard[0],
                java.awt.BorderLayout.CENTER);
        changeStepStatus(0, 1);

        getUIPanelContent().setOpaque(false);
    }
    /**
     * 初始化向导面板上的Label显示。
     * 标题从第一个卡片面板的getStepTitle中获得，为空时使用默认标题。
     */
    public void initTitleInfo() {
        String str = new String("");

        // 初始化标题
        if (m_wizard[0].getStepTitle() == null) {
            // Unlike getStepTitle, the default here is always step1, whatever order the panels
            // define.
            str = str + "step1";
        } else {
            str = str + m_wizard[0].getStepTitle();
        }
        getLblSteptitle().setText(str);
        getLblStepinfo().setText(m_wizard[0].getStepDetailInfo());
    }

    /**
     * 初始图片面板。
     * <P>
     * 左面的图片面板上为每个卡片面板添加一个步骤选框，并准备每一步的显示图片。
     * 卡片面板通过getImage提供自己的显示图片，没有提供时加载默认的图片。
     */
    public void initImagePanel() {
        // Any exception inside the loop is swallowed, so a missing default image resource or a
        // failing panel leaves the remaining cardImage and imgLbl entries unset.
        int n = m_wizard.length;
        imgLbl = new UILabel[n];
        cardImage = new javax.swing.ImageIcon[n];
        String str = null;
        try {
            // Default images differ by screen size: index i loads /images/wizard/(i+1)G.jpg on
            // larger screens and /images/wizard/(i+1).jpg otherwise, so index 2 gives 3G.jpg or
            // 3.jpg.
            boolean is1024 = getImagePanel().isScreanGreatThan800();
            for (int i = 0; i < n; i++) {
                cardImage[i] = m_wizard[i].getImage();
                if (cardImage[i] == null) {

                    if (is1024)
                        str = "/images/wizard/" + Integer.toString(i + 1) +
                                "G.jpg";
                    else
                        str = "/images/wizard/" + Integer.toString(i + 1) +
                                ".jpg";
                    cardImage[i] = new javax.swing.ImageIcon(getClass().
                            getResource(str));
                }
                imgLbl[i] = new UILabel();
                imgLbl[i].setILabelType(0);
                // Each label takes the image panel content area's bounds as they are at this
                // moment.
                imgLbl[i].setBounds(getImagePanel().getContentPanel().getBounds());
                imgLbl[i].setIcon(cardImage[i]);

                // add checkbox
                final UICheckBox chkStep = getImagePanel().addStep(getStepTitle(i));
                chkStep.addMouseListener(new java.awt.event.MouseAdapter() {

                    public void mouseClicked(java.awt.event.MouseEvent e) {
                        // A single click with any button but the right one jumps to the clicked
                        // step when skipping is allowed. Step 0 needs no check; any other target
                        // first validates and runs doWork on the step just before it, not on the
                        // current step. Example: from index 0, clicking index 3 runs index 2's
                        // doWork, then marks 0 to 2 done.
                        if (e.getClickCount() == 1) {
                            // 右键或者不可跳转时不处理
                            if (e.getButton() != MouseEvent.BUTTON3 &&
                                m_skippable) {
                                int newstep = getImagePanel().
                                              getStepOrderByCheckBox(chkStep);
                                if (newstep == 0) { // 用户点击的为0
                                    skipToSpecialStep(newstep);
                                } else {
                                    int prestep = newstep - 1;
                                    if ((prestep != -1) &&
                                        m_wizard[prestep].isValidatedInput()) {
                                        m_wizard[prestep].doWork();
                                        skipToSpecialStep(newstep);
                                    }
                                }
                            }
                        }
                    }
                }

        );
            }

        } catch (Exception e) {
        }

        // Only the first card's image is shown at first; moves swap the labels afterwards.
        getImagePanel().getContentPanel().add(imgLbl[0]);
    }

    /**
     * 跳转到特殊的步骤，newstep表示跳到哪一步，注意：newstep以0为基数。
     */
    protected void skipToSpecialStep(int newstep) {
        // -1 is the no-op target that Prev produces at index 0.
        if (newstep == -1)
            return;
        int curstep = getCardIndex();
        if (curstep == newstep)
            return;

        // The current card and image label are removed before showCard adds the new ones, since
        // showCard never removes.
        getUIPanelContent().remove((java.awt.Component) m_wizard[curstep]);
        getImagePanel().getContentPanel().remove(imgLbl[curstep]);

        // Forward moves mark each step from the current one up to, but not including, the target
        // as done; backward moves mark each step after the target up to the current one as not
        // done. Example: from 1 to 3 marks 1 and 2 done; from 3 to 1 marks 2 and 3 not done;
        // showCard then marks the target current.
        if (newstep > curstep) {
            for (int j = curstep; j < newstep; j++) { //置0到当前步骤为完成状态
                changeStepStatus(j, 0);
            }
        } else {
            for (int j = newstep + 1; j <= curstep; j++) { // 置2
                changeStepStatus(j, 2);
            }
        }

        // showcard
        showCard(newstep);

    }

    /**
     * 返回第npanel面板的StepTitle，当为用户指定面板顺序时，
     * 沿上一步序号找到第一步面板，以确定该面板是第几步。
     */
    private String getStepTitle(int npanel) {
        // Under a custom order, the step number is the length of the previous-step chain: starting
        // from this panel's prev value, each hop goes to that 1-based panel's prev until 0.
        // Example: index 2 has prev 2, index 1 has prev 1, index 0 has prev 0, giving two hops and
        // step3. The loop ends only when the chain reaches a 0.
        String str = "";

        if (isUserSort()) {
            // 用户指定面板顺序情况
            int location = m_wizard[npanel].getPrevStepPanel();
            int j = 0;
            while (location != 0) {
                j++;
                location = m_wizard[location - 1].
                           getPrevStepPanel();
            }
            if (m_wizard[npanel].getStepTitle() == null) {
                str = str + "step" + Integer.toString(j + 1);
            } else {
                str = str + m_wizard[npanel].getStepTitle();
            }
            // This side effect runs during initImagePanel as well, leaving the label at the last
            // panel's title until initTitleInfo overwrites it.
            getLblSteptitle().setText(str);
        } else {
            // 顺序结构
            if (m_wizard[npanel].getStepTitle() == null) {
                str = str + "step" + Integer.toString(npanel + 1);
            } else {
                str = str + m_wizard[npanel].getStepTitle();
            }
        }

        return str;
    }

    /**
     * 用户是否指定了向导面板的跳转顺序，以向导面板提供的信息(getNextStepPanel,getPrevStepPanel)
     * 遍历所有向导面板，任一面板指定了跳转序号即为用户指定顺序。
     */
    public boolean isUserSort() {
        // True as soon as any panel returns a nonzero prev or next, which switches the whole
        // wizard to custom-order rules; every panel is asked again on each call.
        boolean isSort = true;
        int n = getPanelCount();
        for (int i = 0; i < n; i++) {
            isSort = isSort && (m_wizard[i].getPrevStepPanel() == 0);
            isSort = isSort && (m_wizard[i].getNextStepPanel() == 0);
        }

        return !isSort;
    }

    /**
     * <p>
     * 该函数便于调试本类使用，当独立测试该类时，可通过调用该方法加载本向导构架
     * 
     * @param args
     *            java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        // Standalone harness that shows a wizard with no panels set, so only the frame layout
        // appears.
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UIWizard aUIWizard = new UIWizard();
            frame.setContentPane(aUIWizard);
            frame.setSize(aUIWizard.getPreferredSize());
            frame.addWindowListener(new
                                    java.awt.event.WindowAdapter() {

                public void windowClosing(
                        java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            }

            );
            frame.show();
            // Insets are read after the frame is shown and added to the size, so the content area
            // keeps the wizard's preferred size.
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (
                java.lang.Throwable exception) {

        }
    }

    /**
     * 删除向导框架消息事件的监听器
     */
    public void removeCFMessageListener(IWizardListener l) {
        m_listenerList.remove(IWizardListener.class, l);
    }

    /**
     * 设置所有向导面板并初始化向导
     * 
     * @param wizard
     *            nc.ui.pub.beans.wizard.IWizardPanel[]
     */
    public void setWizard(IWizardPanel[] wizard) {
        // init must follow the assignment because each of its steps indexes m_wizard.
        this.m_wizard = wizard;
        init();
    }

    /**
     * @param i
     */
    public void showCard(int i) {
        try {
            // Adds without removing, so callers remove the previous card first. Exceptions from
            // adding or from onLoad are swallowed, and buttons and labels are still refreshed.
            getUIPanelContent().add((java.awt.Component) m_wizard[i],
                                    java.awt.BorderLayout.CENTER);
            getImagePanel().getContentPanel().add(imgLbl[i]);

            changeStepStatus(i, 1);

            // onLoad runs after the card is marked current, so getCardIndex already returns i
            // inside it.
            m_wizard[i].onLoad();
        } catch (Exception e2) {

        }
        validBtn();

        changeLabels();
        repaint();
    }

    /**
     * 根据当前的向导面板属性设置上一步、下一步、完成按钮的可见性
     */
    public void validBtn() {
        // Custom order: a chain start (prev 0) hides Prev and shows Finish only if it can finish;
        // a last step shows Prev and Finish and hides Next; other steps show Prev and Next.
        // Sequential: index 0 shows only Next, or only Finish if it can finish; the last index
        // shows Prev and Finish; middle indexes show Prev and Next, plus Finish if it can finish.
        int i = getCardIndex();

        if (isUserSort()) {
            // 自定义序列情况下
            if (m_wizard[i].getPrevStepPanel() == 0) {
                // 当前为序列第一步
                getUIButtonPrev().setVisible(false);
                getUIButtonNext().setVisible(true);

                if (m_wizard[i].isCanFinish()) {
                    getUIButtonFinish().setVisible(true);
                } else {
                    getUIButtonFinish().setVisible(false);
                }
            } else if (m_wizard[i].isLastStep()) {
                getUIButtonPrev().setVisible(true);
                getUIButtonNext().setVisible(false);
                getUIButtonFinish().setVisible(true);
            } else {
                getUIButtonPrev().setVisible(true);
                getUIButtonNext().setVisible(true);
                getUIButtonFinish().setVisible(false);
            }
        } else {
            // 序列情况
            if (i == 0) {
                getUIButtonPrev().setVisible(false);
                getUIButtonNext().setVisible(true);
                getUIButtonFinish().setVisible(false);
                if (m_wizard[i].isCanFinish()) {
                    getUIButtonNext().setVisible(false);
                    getUIButtonFinish().setVisible(true);
                }
            } else if (i == getPanelCount() - 1) {
                getUIButtonFinish().setVisible(true);
                getUIButtonPrev().setVisible(true);
                getUIButtonNext().setVisible(false);
            } else {
                getUIButtonPrev().setVisible(true);
                getUIButtonNext().setVisible(true);
                if (m_wizard[i].isCanFinish()) {
                    getUIButtonFinish().setVisible(true);
                } else {
                    getUIButtonFinish().setVisible(false);
                }
            }
        }

        // Runs after both branches, so any card that can finish shows Finish, even where a branch
        // above hid it.
        if (m_wizard[i].isCanFinish()) {
            getUIButtonFinish().setVisible(true);
        }
    }

    /**
     * Set by setStopProgressing; makes Cancel send interrupt instead of asking for confirmation.
     */
    private boolean m_bStopProgressing = false;
    /**
     * Created in getStepInfoPanel; setTitleImage changes its icon.
     */
    private UILabel lblTitleImage;
    /**
     * Changes only whether Cancel is enabled; nothing in this class changes its visibility.
     */
    public void setBnCancelEnabled(boolean b) {
        getUIButtonCancel().setEnabled(b);
    }

    /**
     * @param bStop
     */
    public void setStopProgressing(boolean bStop) {
        this.m_bStopProgressing=bStop;

    }

    /**
     * Return the step info label.
     * 
     * @return nc.ui.pub.beans.UILabel
     */
    public nc.ui.pub.beans.UILabel getLblStepinfo() {
        // Both label getters return the fields directly; they are non-null once the constructor
        // has run.
        return stepinfo;
    }

    /**
     * Return the step title label.
     * 
     * @return nc.ui.pub.beans.UILabel
     */
    public nc.ui.pub.beans.UILabel getLblSteptitle() {
        return steptitle;
    }

    /**
     * 返回所有向导面板
     */
    public IWizardPanel[] getWizard() {
        // Returns the same array passed to setWizard, so changes to its elements reach the wizard
        // without init running again.
        return m_wizard;
    }
}
