/*
 * Shows a small dialog with a warning icon, a one-line result message and two buttons: one closes
 * the dialog and the other opens a detail dialog. The static show() builds it, sets the message
 * and a copy of the detail lines, centres it on the given container and shows it modally. The
 * detail dialog class is looked up by name only when its button is clicked, and it receives the
 * stored detail lines.
 */
package nc.ui.pub.beans.progress;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIDialog;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.style.Style;

/**
 * @description
 *              <p>
 *              对话框：提供用户简要信息的提示对话框，可以查看详细信息
 *              </p>
 */
@SuppressWarnings("restriction")
public class HintMessageDialog extends UIDialog
{
    private static final long serialVersionUID = 209568385458993642L;
    /** 提示信息：简要显示 */
    private JLabel msgLabel = null;
    // 详细信息
    private List<String> detailMsgs = new ArrayList<String>();

    public HintMessageDialog(Container parent)
    {
        super(parent);
        // Builds the whole layout, including msgLabel, so setMessage() works right after
        // construction.
        initUI();
    }

    private void initUI()
    {
        // 创建主体面板
        JPanel contentPane = createMsgContentPane();
        contentPane.setPreferredSize(new Dimension(200, 60));

        // 创建按钮面板（两个按钮）
        JPanel btnPane = createBtnPane();
        btnPane.setPreferredSize(new Dimension(200, 40));
        btnPane.setMinimumSize(new Dimension(200, 40));

        // 创建按钮面板和主体面板的中间分割线
        JPanel seperatePane = createSeperateLinePane();
        seperatePane.setPreferredSize(new Dimension(200, 5));
        seperatePane.setMinimumSize(new Dimension(200, 5));

        // 主体面板使用表格布局
        setLayout(new GridBagLayout());
        // The three rows (message area, separator, buttons) share this one constraint object, so
        // each later row must reassign fill, insets, gridy and weighty before its add().
        GridBagConstraints constraint = new GridBagConstraints();
        constraint.insets = new Insets(10, 10, 10, 10);
        constraint.fill = GridBagConstraints.BOTH;
        constraint.gridx = 0;
        constraint.gridy = 0;
        constraint.weightx = 1.0D;
        constraint.weighty = 1.0D;// 只有上方空间会增长
        add(contentPane, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new Insets(0, 5, 0, 5);
        constraint.gridy = 1;
        constraint.weighty = 0.0D;
        add(seperatePane, constraint);
        constraint.fill = GridBagConstraints.HORIZONTAL;
        constraint.insets = new Insets(0, 10, 0, 10);
        constraint.gridy = 2;
        constraint.weighty = 0.0D;
        add(btnPane, constraint);

        // title
        String title = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000053");
        // The title and both button labels come from the _Beans resource set through NCLangRes by
        // key.
        this.setTitle(title);
        // The fixed 360 by 160 size is set last; the panels' preferred sizes only share out this
        // space.
        setSize(new Dimension(360, 160));
    }

    public void setMessage(String msg)
    {
        this.msgLabel.setText(msg);
    }

    public void setDetailMessage(List<String> msgs)
    {
        // Copies the lines, so later edits to the caller's list do not reach the dialog. msgs must
        // not be null, since ArrayList.addAll(null) throws a NullPointerException.
        this.detailMsgs.clear();
        this.detailMsgs.addAll(msgs);
    }

    private JPanel createMsgContentPane()
    {
        JPanel panel = new UIPanel();
        panel.setOpaque(false);
        // A left-aligned flow with 15 px horizontal and 10 px vertical gaps places the icon and
        // then the message side by side.
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 10));

        // 图标
        JLabel labelIcon = new UILabel();
        labelIcon.setIcon(Style.getImage("消息.警告"));
        labelIcon.setPreferredSize(new Dimension(32, 32));
        labelIcon.setMinimumSize(new Dimension(32, 32));
        labelIcon.setMaximumSize(new Dimension(32, 32));
        panel.add(labelIcon);

        // 消息
        this.msgLabel = new UILabel();
        labelIcon.setPreferredSize(new Dimension(32, 32));
        labelIcon.setMinimumSize(new Dimension(32, 32));
        panel.add(this.msgLabel);
        return panel;
    }

    private JPanel createSeperateLinePane()
    {
        return new UIPanel()
        {
            private static final long serialVersionUID = -1088129808124627476L;

            @Override
            protected void paintComponent(Graphics g)
            {
                // Paints only a single light-grey line one pixel down, inset one pixel from each
                // side, and restores the previous colour so the shared Graphics is not left grey
                // for other painting.
                int width = getWidth();
                // 保存原始颜色
                Color orignColor = g.getColor();
                g.setColor(Color.LIGHT_GRAY);
                g.drawLine(1, 1, width - 2, 1);
                // 恢复原始颜色
                g.setColor(orignColor);
            }
        };
    }

    private JPanel createBtnPane()
    {
        JPanel panel = new UIPanel();
        panel.setOpaque(false);
        GridBagLayout layout = new GridBagLayout();
        panel.setLayout(layout);
        GridBagConstraints constaint = new GridBagConstraints();
        constaint.gridx = 0;
        constaint.gridy = 0;
        constaint.weightx = 0.0D;
        constaint.weighty = 0.0D;
        // The row has three columns, each anchored left in its cell: the detail button, an empty
        // filler label and the close button.
        constaint.anchor = GridBagConstraints.WEST;

        // 查看详细
        JButton btnViewDetail = createBtnViewDetail();
        btnViewDetail.setPreferredSize(new Dimension(80, 20));
        btnViewDetail.setMinimumSize(new Dimension(80, 20));
        panel.add(btnViewDetail, constaint);

        // 占位
        constaint.gridx = 1;
        // Only the filler takes extra width (weightx 1), which keeps the detail button at the left
        // edge and pushes the close button to the right edge.
        constaint.weightx = 1.0D;
        UILabel fillLabel = new UILabel();
        fillLabel.setPreferredSize(new Dimension(80, 20));
        fillLabel.setMinimumSize(new Dimension(20, 20));
        panel.add(fillLabel, constaint);

        // 关闭
        constaint.gridx = 2;
        constaint.weightx = 0.0D;
        JButton btnClose = createBtnClose();
        btnClose.setPreferredSize(new Dimension(80, 20));
        btnClose.setMinimumSize(new Dimension(80, 20));
        panel.add(btnClose, constaint);

        return panel;
    }

    private JButton createBtnClose()
    {
        // 关闭
        String text = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000095");
        JButton btnClose = new UIButton(text);
        btnClose.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Routes through the protected onClose() so that a subclass can change what
                // closing does.
                onClose();
            }
        });
        return btnClose;
    }

    private JButton createBtnViewDetail()
    {
        String text = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000113");
        JButton btnViewDetail = new UIButton(text);
        btnViewDetail.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                onViewDetail();
            }
        });
        return btnViewDetail;
    }

    protected void onClose()
    {
        super.close();
    }

    @SuppressWarnings(
    {
        "unchecked", "rawtypes"
    })
    protected void onViewDetail()
    {
        try
        {
            // 动态创建detailmsgdialog
            Class clazz = Class.forName("nc.ui.pub.beans.progress.DetailMessageDialog");
            Constructor constructor = clazz.getConstructor(Container.class);
            Object dlgObj = constructor.newInstance(this);
            // 设置信息内容
            Method setMessage = clazz.getMethod("setMessage", List.class);
            setMessage.invoke(dlgObj, this.detailMsgs);
            // 显示
            UIDialog detailMsgDlg = (UIDialog) dlgObj;
            detailMsgDlg.setLocationRelativeTo(this);
            detailMsgDlg.setVisible(true);
        }
        catch (Exception e)
        {
            // Any failure, whether a missing class or method, a failing constructor or a failed
            // cast, is rethrown unchecked and carries only the original exception's message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static void show(Container container, String briefInfo, List<String> detailInfo)
    {
        // 没有信息直接返回
        if (briefInfo == null)
        {
            // A null summary shows nothing, even when detail lines exist; an empty string still
            // opens the dialog.
            return;
        }
        HintMessageDialog hintDlg = new HintMessageDialog(container);
        hintDlg.setMessage(briefInfo);
        hintDlg.setDetailMessage(detailInfo);
        hintDlg.setLocationRelativeTo(container);
        // Modal, so the caller (the progress view about to close its dialog) waits until the user
        // has read the result.
        hintDlg.showModal();
    }

}
