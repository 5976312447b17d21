/*
 * Paints lists, tables and trees headlessly under Simple2D and checks single pixels of the result
 * against expected colours. Each test builds a small component, paints it with Painting.paint onto
 * a white image and samples known coordinates. The helpers headerIcon and paintIcon take the sort
 * icon out of the table header renderer and render it alone, and collapsedIcon paints the tree's
 * collapsed icon through its Synth style. A UIManager override is put back to null in a finally
 * block, so a failed assertion cannot leak it into later tests.
 */
package de.javasoft.synthetica.simple2d;

import static de.javasoft.synthetica.simple2d.Painting.assertRgb;
import static de.javasoft.synthetica.simple2d.ButtonPaintersTest.lum;
import static de.javasoft.synthetica.simple2d.Painting.paint;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.image.BufferedImage;

import javax.swing.*;
import javax.swing.plaf.synth.*;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.*;

import de.javasoft.synthetica.simple2d.iconpainter.*;

class ListTableTreePaintersTest {

    private static final String GRID = "Synthetica.tableHeader.gridColor";

    @BeforeAll
    static void install() throws Exception {
        Painting.installSimple2D();
    }

    @Test
    void listPaintsSelectedRowInSelectionColour() {
        JList<String> list = new JList<>(new String[] { "a", "b", "c" });
        // With rows fixed at 16 pixels, row 0 spans y 0 to 15 and row 1 spans y 16 to 31, so y 8
        // samples the unselected first row and y 24 samples the selected second row.
        list.setFixedCellHeight(16);
        list.setSelectedIndex(1);
        BufferedImage img = paint(list, 40, 48);
        assertRgb(0xffffff, img, 30, 8, 0);
        assertRgb(0xbfd9f5, img, 30, 24, 0);
    }

    @Test
    void tableHeaderLineUsesTheGridColourKey() {
        JTable table = new JTable(new Object[][] { { "b" }, { "a" } }, new Object[] { "Name" });
        JScrollPane sp = new JScrollPane(table);
        // JTable normally installs its header in the enclosing scroll pane from addNotify, which
        // never runs when nothing is shown on screen, so the header is set as the column header
        // view by hand.
        sp.setColumnHeaderView(table.getTableHeader());
        BufferedImage img = paint(sp, 60, 60);
        // This is the last pixel row of the header. For example, a top inset of 1 and a header 20
        // high give line = 1 + 20 - 1 = 20.
        int line = sp.getInsets().top + sp.getColumnHeader().getHeight() - 1;
        assertRgb(0xc8c8c8, img, 30, line, 0);
        try {
            UIManager.put(GRID, Color.RED);
            // The pane is painted again after the put, so the expected red shows that the header
            // painter reads the grid colour key at paint time.
            assertRgb(0xff0000, paint(sp, 60, 60), 30, line, 0);
        } finally {
            UIManager.put(GRID, null);
        }
    }

    @Test
    void sortIconsAreUpAndDownArrows() {
        JTable table = new JTable(new Object[][] { { "b" }, { "a" } }, new Object[] { "Name" });
        table.setAutoCreateRowSorter(true);
        table.getRowSorter().toggleSortOrder(0);
        BufferedImage up = paintIcon(headerIcon(table));
        assertInstanceOf(ArrowUpIconPainter.class, headerIcon(table));
        assertTrue(lum(up, 2, 5) < 0x80 && lum(up, 2, 1) > 0xf0, "apex at the top");
        table.getRowSorter().toggleSortOrder(0);
        assertInstanceOf(ArrowDownIconPainter.class, headerIcon(table));
        BufferedImage down = paintIcon(headerIcon(table));
        assertTrue(lum(down, 2, 1) < 0x80 && lum(down, 2, 5) > 0xf0, "apex at the bottom");
    }

    private static Icon headerIcon(JTable t) {
        // Asks the default header renderer for column 0 with row -1, the header row, and casts the
        // result to JLabel. A renderer of any other kind would throw a ClassCastException here.
        return ((JLabel) t.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(t, "Name", false, false, -1, 0)).getIcon();
    }

    private static BufferedImage paintIcon(Icon icon) {
        // The icon is drawn at its own size on an RGB image filled with white, so unpainted pixels
        // read as white for the light-pixel checks. It is passed a null component, so the icon
        // must paint without one.
        BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return img;
    }

    @Test
    void treeIconsAreLightOnTheSelectedRow() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("r");
        for (String s : new String[] { "a", "b" }) {
            DefaultMutableTreeNode n = new DefaultMutableTreeNode(s);
            n.add(new DefaultMutableTreeNode("x"));
            root.add(n);
        }
        // The rows are r (0), a (1), x (2, shown by expandRow(1)) and b (3). At a row height of
        // 16, y 21 falls in the selected row 1, and y 5 and y 55 fall in the unselected rows 0 and
        // 3.
        JTree tree = new JTree(root);
        tree.setRowHeight(16);
        tree.expandRow(1);
        tree.setSelectionRow(1);
        BufferedImage img = paint(tree, 60, 64);
        // The unselected rows expect the value 0x606060 and the selected row expects the light
        // value. This shows that the painter changes the icon colour by row selection.
        assertRgb(0x606060, img, 9, 5, 2);
        assertRgb(0xffffff, img, 6, 10, 0);
        assertRgb(0xdddddd, img, 29, 21, 2);
        assertRgb(0x606060, img, 27, 55, 2);
        assertRgb(0xffffff, img, 31, 53, 2);
    }

    @Test
    void collapsedIconPointsAgainstTheReadingDirection() {
        JTree tree = new JTree();
        BufferedImage ltr = collapsedIcon(tree);
        // In the 8x8 image, x 1 is dark and x 6 is light when left-to-right. Switching the
        // orientation must swap them, so the icon painter reads the component orientation at paint
        // time.
        assertTrue(lum(ltr, 1, 1) < 0x80 && lum(ltr, 6, 1) > 0xf0, "points right");
        tree.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        BufferedImage rtl = collapsedIcon(tree);
        assertTrue(lum(rtl, 6, 1) < 0x80 && lum(rtl, 1, 1) > 0xf0, "points left");
    }

    private static BufferedImage collapsedIcon(JTree tree) {
        // The lambda takes the icon from the context's style under the key Tree.collapsedIcon and
        // casts it to SynthIcon, so that key must resolve to a SynthIcon.
        return ButtonPaintersTest.paintState(tree, Region.TREE, SynthConstants.ENABLED, 8, 8,
                (p, sc, g) -> ((SynthIcon) sc.getStyle().getIcon(sc, "Tree.collapsedIcon")).paintIcon(sc, g, 0, 0, 8, 8));
    }
}
