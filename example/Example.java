/*
 * Opens a demo window. On the event dispatch thread it installs one of two look and feels, chosen
 * from the first argument, and turns on look-and-feel window decoration. It then builds a frame
 * with a menu bar, a tool bar and a form of sample controls. The look and feel is set before any
 * component exists, so every widget created afterwards picks up its UI delegates. A failure to
 * install it is rethrown unchecked, and invokeAndWait reports it back to main wrapped in an
 * InvocationTargetException.
 */
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import de.javasoft.synthetica.classy.SyntheticaClassyLookAndFeel;
import de.javasoft.synthetica.simple2d.SyntheticaSimple2DLookAndFeel;

/**
 * An application's part: installs the theme named by the argument (Simple2D by default,
 * "classy" for Classy), turns on the look and feel's window decoration and opens a frame.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // An empty argument list, or any first argument other than classy compared
        // case-insensitively, selects Simple2D.
        boolean classy = args.length > 0 && args[0].equalsIgnoreCase("classy");
        // invokeAndWait runs all Swing setup on the event dispatch thread and blocks main until
        // the frame has been shown.
        SwingUtilities.invokeAndWait(() -> {
            try {
                LookAndFeel laf = classy ? new SyntheticaClassyLookAndFeel() : new SyntheticaSimple2DLookAndFeel();
                UIManager.setLookAndFeel(laf);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Only frames constructed after this call get look-and-feel decorations, so it has to
            // precede new JFrame.
            JFrame.setDefaultLookAndFeelDecorated(true);
            // The title reads the name back from UIManager, so it shows the theme that actually
            // took effect.
            JFrame frame = new JFrame("Example - " + UIManager.getLookAndFeel().getName());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            JMenuBar menuBar = new JMenuBar();
            JMenu file = new JMenu("File");
            JMenuItem exit = new JMenuItem("Exit");
            exit.addActionListener(e -> frame.dispose());
            file.add(exit);
            menuBar.add(file);
            frame.setJMenuBar(menuBar);

            JToolBar toolBar = new JToolBar();
            toolBar.add(new JButton("New"));
            toolBar.add(new JButton("Open"));
            toolBar.addSeparator();
            toolBar.add(new JButton("Save"));

            JPanel form = new JPanel();
            form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
            form.add(new JLabel("Name:"));
            form.add(new JTextField("Simple2D", 12));
            form.add(new JComboBox<>(new String[] { "One", "Two", "Three" }));
            form.add(new JCheckBox("Check", true));
            form.add(new JRadioButton("Radio", true));
            form.add(new JButton("OK"));
            form.add(new JScrollPane(new JTextArea("Some text", 4, 30)));

            // The tool bar goes to the north edge; the form, added without a constraint, fills
            // BorderLayout's centre.
            frame.add(toolBar, java.awt.BorderLayout.NORTH);
            frame.add(form);
            frame.setSize(520, 300);
            // Passing null centres the frame on the screen.
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
