/*
 * Applet that shows an image with six number spinners placed over it at fixed pixel positions,
 * plus a bottom row of labels that spells out a weighted sum. init builds the component tree
 * through lazy getters, then calls initArrays. initArrays must come second because it reads the
 * spinner and label fields those getters fill. Every spinner change calls inputChanged, which
 * copies each value into its label, multiplies the two rows column by column, adds the three
 * products and writes the total to two labels.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class has 3 patterns:
 * - Look and Feel
 * - Swing
 * - Applet
 */
public class NettoInputApplet extends JApplet {

	private static final long serialVersionUID = 8480738783421147273L;

	// helpers
	JSpinner[][] jsArray;
	/**
	 * Parallel to jsArray: the label at [i][j] shows the value of the spinner at [i][j].
	 */
	JLabel[][] jlArray;
	/**
	 * Both labels always receive the same sum text: one sits on the image, the other ends the
	 * bottom row.
	 */
	JLabel[] sumArray;
	
	// Swings
	private JPanel jContentPane = null;
	/**
	 * Uses a null layout, so every child needs its own explicit location and size.
	 */
	private MyJPanel jpMain = null;
	private JPanel jpBottom = null;
	
	/**
	 * The js1_* spinners form row 0 of jsArray and the js2_* spinners form row 1; the suffix is
	 * the column plus one.
	 */
	private JSpinner js1_1 = null;
	private JSpinner js1_2 = null;
	private JSpinner js1_3 = null;
	private JSpinner js2_1 = null;
	private JSpinner js2_2 = null;
	private JSpinner js2_3 = null;
	
	private JLabel jlNettoInput = null;
	
	/**
	 * The jl0_* labels hold fixed bracket, dot and equals text, while jl1_* and jl2_* show spinner
	 * values.
	 */
	private JLabel jl0_1 = null;
	private JLabel jl1_1 = null;
	private JLabel jl0_2 = null;
	private JLabel jl2_1 = null;
	private JLabel jl0_3 = null;
	private JLabel jl1_2 = null;
	private JLabel jl0_4 = null;
	private JLabel jl2_2 = null;
	private JLabel jl0_5 = null;
	private JLabel jl1_3 = null;
	private JLabel jl0_6 = null;
	private JLabel jl2_3 = null;
	private JLabel jl0_7 = null;
	private JLabel jlSum = null;
	private JLabel jlActivity = null;
	private JLabel jlWeights = null;
	private JPanel jpComments = null;
	private JLabel jlInput = null;
	private JPanel jpRed = null;
	private JPanel jpGray = null;
	private JPanel jpGreen = null;

	/**
	 * Constructor.
	 */
	public NettoInputApplet() {
		super();
		// Runs before init creates any component, so every component is built under whichever look
		// and feel this leaves in place.
		changeLaf();
	}

	/**
	 * Init.
	 */
	public void init() {
		this.setSize(new Dimension(320, 310));
	    // Building the content pane creates the spinners and labels, and initArrays needs all of
	    // them to exist.
	    this.setContentPane(getJContentPane());
	    initArrays();
	}
	
	/**
	 * Load the image.
	 * 
	 * @return the image as Image.
	 */
	private Image loadImage() {
		Image img = null;
		// Blocks until the image finishes loading, so the image's size is known before it is
		// painted.
		MediaTracker mt = new MediaTracker(this);
		try {
			URL base = getDocumentBase();
			img = getImage(base, "netto_input.gif");
			mt.addImage(img, 1);
			try {
				// An interruption only ends the wait, and the image may be returned only partly
				// loaded.
				mt.waitForAll();
			} catch (InterruptedException e) {
				// NOP
			}
		} catch (Exception e) {
			// NOP
		}
		// Null if getting the document base or the image threw; MyJPanel then skips drawing it.
		return img;
	}

	/**
	 * Initializes the helper arrays.
	 */
	public void initArrays() {
		jsArray = new JSpinner[2][3];
		jsArray[0][0] = js1_1;
		jsArray[0][1] = js1_2;
		jsArray[0][2] = js1_3;
		jsArray[1][0] = js2_1;
		jsArray[1][1] = js2_2;
		jsArray[1][2] = js2_3;
		
		for (int i=0; i<jsArray.length; i++) {
			for (int j=0; j<jsArray[i].length; j++) {
				// Each value is limited to -9..9 in steps of 1, starting at 0. Each product
				// therefore stays within -81..81, and the sum within -243..243.
				jsArray[i][j].setModel(new SpinnerNumberModel(0, -9, 9, 1));
				// Overrides the 25x18 size set in each spinner getter with 35x18, which the null
				// layout of jpMain then uses.
				jsArray[i][j].setSize(35,18);
			}
		}
		
		jlArray = new JLabel[2][3];
		// jl1_* are the red labels and jl2_* the gray ones in the bottom row.
		jlArray[0][0] = jl1_1;
		jlArray[0][1] = jl1_2;
		jlArray[0][2] = jl1_3;
		jlArray[1][0] = jl2_1;
		jlArray[1][1] = jl2_2;
		jlArray[1][2] = jl2_3;
		
		sumArray = new JLabel[2];
		sumArray[0] = jlNettoInput;
		sumArray[1] = jlSum;
	}
	
	/**
	 * Every change in inputs causes us to do re-calculation.
	 */
	public void inputChanged() {
		// transfer the arrays into the labels for display
		for (int i=0; i<jsArray.length; i++) {
			for (int j=0; j<jsArray[i].length; j++) {
				// The label shows the spinner value's own string form, for example "-3".
				jlArray[i][j].setText(jsArray[i][j].getValue().toString());
			}
		}
		
		// calculate the sum
		int sum = 0;
		// Walks the columns of row 0 and assumes row 1 is just as long. Example: row 0 = (2, -1,
		// 3) and row 1 = (4, 5, 0) give 8 - 5 + 0 = 3.
		for (int i=0; i<jsArray[0].length; i++) {
			// The cast holds because the model was built from int arguments and so yields Integer
			// values.
			sum += ((Integer)jsArray[0][i].getValue()).intValue() * 
				((Integer)jsArray[1][i].getValue()).intValue();
		}

		// display the sum
		for (int i=0; i<sumArray.length; i++) {
			// Updates the label on the image and the one at the end of the bottom row together.
			sumArray[i].setText(Integer.toString(sum));
		}
		
		// repaint
		jpMain.repaint();
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The lazy check means the tree is built once, however often this is called.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJpMain(), BorderLayout.CENTER);
			jContentPane.add(getJpBottom(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jpMain	
	 * 	
	 * @return MyJPanel	
	 */
	private MyJPanel getJpMain() {
		if (jpMain == null) {
			// The legend labels must exist before getJpComments runs at the end of this block,
			// because it adds them to its panel.
			jlWeights = new JLabel();
			jlWeights.setForeground(Color.gray);
			jlWeights.setText("Gewichte");
			jlActivity = new JLabel();
			jlActivity.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jlActivity.setForeground(Color.red);
			jlActivity.setText("Aktivit\u00E4tslevel");
			jlNettoInput = new JLabel();
			jlNettoInput.setHorizontalAlignment(SwingConstants.CENTER);
			jlNettoInput.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jlNettoInput.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jlNettoInput.setBackground(Color.gray);
			jlNettoInput.setForeground(Color.green);
			jlNettoInput.setSize(new Dimension(41, 21));
			// With the null layout of jpMain, this location and size alone place the label;
			// nothing else positions it.
			jlNettoInput.setLocation(new Point(227, 163));
			jlNettoInput.setText("0");
			// loadImage blocks here until the image has loaded or failed.
			jpMain = new MyJPanel(loadImage());
			jpMain.setLayout(null);
			jpMain.setBackground(java.awt.Color.white);
			jpMain.add(getJs1_1(), null);
			jpMain.add(getJs1_2(), null);
			jpMain.add(getJs1_3(), null);
			jpMain.add(getJs2_1(), null);
			jpMain.add(getJs2_2(), null);
			jpMain.add(getJs2_3(), null);
			jpMain.add(jlNettoInput, null);
			// jpComments gets its position from its own setBounds call, because jpMain has no
			// layout manager.
			jpMain.add(getJpComments(), null);
		}
		return jpMain;
	}

	/**
	 * This method initializes jpBottom	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpBottom() {
		if (jpBottom == null) {
			jlSum = new JLabel();
			jlSum.setText("0");
			jlSum.setForeground(Color.green);
			jlSum.setPreferredSize(new Dimension(40, 24));
			jlSum.setHorizontalAlignment(SwingConstants.CENTER);
			jlSum.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl0_7 = new JLabel();
			jl0_7.setText(") =");
			jl0_7.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl2_3 = new JLabel();
			jl2_3.setText("0");
			jl2_3.setForeground(Color.gray);
			jl2_3.setPreferredSize(new Dimension(28, 24));
			jl2_3.setHorizontalAlignment(SwingConstants.CENTER);
			jl2_3.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl0_6 = new JLabel();
			jl0_6.setText("\u00B7");
			jl0_6.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl1_3 = new JLabel();
			jl1_3.setText("0");
			jl1_3.setForeground(Color.red);
			jl1_3.setPreferredSize(new Dimension(28, 24));
			jl1_3.setHorizontalAlignment(SwingConstants.CENTER);
			jl1_3.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl0_5 = new JLabel();
			jl0_5.setText(") + (");
			jl0_5.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl2_2 = new JLabel();
			jl2_2.setText("0");
			jl2_2.setForeground(Color.gray);
			jl2_2.setPreferredSize(new Dimension(28, 24));
			jl2_2.setHorizontalAlignment(SwingConstants.CENTER);
			jl2_2.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl0_4 = new JLabel();
			jl0_4.setText("\u00B7");
			jl0_4.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl1_2 = new JLabel();
			jl1_2.setText("0");
			jl1_2.setForeground(Color.red);
			jl1_2.setPreferredSize(new Dimension(28, 24));
			jl1_2.setHorizontalAlignment(SwingConstants.CENTER);
			jl1_2.setFont(new Font("SansSerif", Font.PLAIN, 18));
			// Zero gaps make the pieces of the formula sit next to each other as one line of text.
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setHgap(0);
			flowLayout.setVgap(0);
			jl0_3 = new JLabel();
			jl0_3.setText(") + (");
			jl0_3.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl2_1 = new JLabel();
			jl2_1.setText("0");
			jl2_1.setForeground(Color.gray);
			jl2_1.setPreferredSize(new Dimension(28, 24));
			jl2_1.setHorizontalAlignment(SwingConstants.CENTER);
			jl2_1.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl0_2 = new JLabel();
			jl0_2.setText("\u00B7");
			jl0_2.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl1_1 = new JLabel();
			jl1_1.setText("0");
			jl1_1.setForeground(Color.red);
			jl1_1.setPreferredSize(new Dimension(28, 24));
			jl1_1.setHorizontalAlignment(SwingConstants.CENTER);
			jl1_1.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jl0_1 = new JLabel();
			jl0_1.setText("(");
			jl0_1.setFont(new Font("SansSerif", Font.PLAIN, 18));
			jpBottom = new JPanel();
			jpBottom.setBackground(Color.white);
			jpBottom.setLayout(flowLayout);
			// The order of adding sets the order on screen: "(" a1 "·" b1 ") + (" a2 "·" b2 ") +
			// (" a3 "·" b3 ") =" sum, where a is row 0 and b is row 1.
			jpBottom.add(jl0_1, null);
			jpBottom.add(jl1_1, null);
			jpBottom.add(jl0_2, null);
			jpBottom.add(jl2_1, null);
			jpBottom.add(jl0_3, null);
			jpBottom.add(jl1_2, null);
			jpBottom.add(jl0_4, null);
			jpBottom.add(jl2_2, null);
			jpBottom.add(jl0_5, null);
			jpBottom.add(jl1_3, null);
			jpBottom.add(jl0_6, null);
			jpBottom.add(jl2_3, null);
			jpBottom.add(jl0_7, null);
			jpBottom.add(jlSum, null);
		}
		return jpBottom;
	}

	/**
	 * This method initializes js1_1	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJs1_1() {
		// Column 0 of row 0. Location and size matter because the parent has a null layout, which
		// ignores the preferred size.
		if (js1_1 == null) {
			js1_1 = new JSpinner();
			js1_1.setPreferredSize(new Dimension(35, 18));
			js1_1.setLocation(new Point(25, 35));
			js1_1.setSize(new Dimension(25, 18));
			// The listener calls inputChanged, which reads jsArray, jlArray and sumArray, so those
			// arrays must be set by then.
			js1_1.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					inputChanged();
				}
			});
		}
		return js1_1;
	}

	/**
	 * This method initializes js1_2	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJs1_2() {
		if (js1_2 == null) {
			js1_2 = new JSpinner();
			js1_2.setPreferredSize(new Dimension(35, 18));
			// Column 1 of row 0; it follows the same pattern as getJs1_1 at a different position.
			js1_2.setLocation(new Point(24, 127));
			js1_2.setSize(new Dimension(25, 18));
			js1_2.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					inputChanged();
				}
			});
		}
		return js1_2;
	}

	/**
	 * This method initializes js1_3	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJs1_3() {
		if (js1_3 == null) {
			js1_3 = new JSpinner();
			js1_3.setPreferredSize(new Dimension(35, 18));
			// Column 2 of row 0, placed lowest in the left group.
			js1_3.setLocation(new Point(24, 223));
			js1_3.setSize(new Dimension(25, 18));
			js1_3.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					inputChanged();
				}
			});
		}
		return js1_3;
	}

	/**
	 * This method initializes js2_1	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJs2_1() {
		if (js2_1 == null) {
			js2_1 = new JSpinner();
			js2_1.setPreferredSize(new Dimension(35, 18));
			// Column 0 of row 1. The x position of 147 puts all row 1 spinners in a second column
			// to the right of row 0.
			js2_1.setLocation(new Point(147, 60));
			js2_1.setSize(new Dimension(25, 18));
			js2_1.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					inputChanged();
				}
			});
		}
		return js2_1;
	}

	/**
	 * This method initializes js2_2	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJs2_2() {
		if (js2_2 == null) {
			js2_2 = new JSpinner();
			js2_2.setPreferredSize(new Dimension(35, 18));
			// Column 1 of row 1.
			js2_2.setLocation(new Point(147, 117));
			js2_2.setSize(new Dimension(25, 18));
			js2_2.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					inputChanged();
				}
			});
		}
		return js2_2;
	}

	/**
	 * This method initializes js2_3	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJs2_3() {
		if (js2_3 == null) {
			js2_3 = new JSpinner();
			js2_3.setPreferredSize(new Dimension(35, 18));
			// Column 2 of row 1.
			js2_3.setLocation(new Point(147, 197));
			js2_3.setSize(new Dimension(25, 18));
			js2_3.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					inputChanged();
				}
			});
		}
		return js2_3;
	}

	/**
	 * Methode zum Wechseln des LaF der Anwendung.
	 */
	private static void changeLaf() {
		try {
			// If the named class cannot be found or used, the matching exception is printed and
			// the current look and feel stays in effect.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

	}

	/**
	 * This method initializes jpComments	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpComments() {
		if (jpComments == null) {
			// Column 0 holds right-aligned text labels and column 1 holds colour squares with
			// 5-pixel insets, one row each for activity, weights and input.
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints3.gridy = 2;
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.gridx = 1;
			gridBagConstraints21.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints21.gridy = 1;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.ipadx = 0;
			gridBagConstraints11.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints11.gridy = 0;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			// Keeps the RELATIVE default position and is the first constraint added, so the
			// activity label lands in the first cell.
			gridBagConstraints2.anchor = GridBagConstraints.EAST;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.anchor = GridBagConstraints.EAST;
			gridBagConstraints1.gridy = 2;
			jlInput = new JLabel();
			jlInput.setText("Netzinput");
			jlInput.setForeground(Color.green);
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.gridy = 1;
			jpComments = new JPanel();
			jpComments.setLayout(new GridBagLayout());
			// Explicit bounds are needed because this panel sits inside the null-layout jpMain.
			jpComments.setBounds(new Rectangle(215, 6, 92, 67));
			jpComments.setBackground(java.awt.Color.white);
			jpComments.add(jlActivity, gridBagConstraints2);
			jpComments.add(jlWeights, gridBagConstraints);
			jpComments.add(jlInput, gridBagConstraints1);
			// Each square's colour matches the foreground colour of the label in the same row:
			// red, then gray, then green.
			jpComments.add(getJpRed(), gridBagConstraints11);
			jpComments.add(getJpGray(), gridBagConstraints21);
			jpComments.add(getJpGreen(), gridBagConstraints3);
		}
		return jpComments;
	}

	/**
	 * This method initializes jpRed	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpRed() {
		if (jpRed == null) {
			jpRed = new JPanel();
			jpRed.setLayout(new GridBagLayout());
			// A fixed 10x10 preferred size gives the empty panel a visible square, since it has no
			// children of its own.
			jpRed.setPreferredSize(new Dimension(10, 10));
			jpRed.setBackground(Color.red);
		}
		return jpRed;
	}

	/**
	 * This method initializes jpGray	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpGray() {
		if (jpGray == null) {
			jpGray = new JPanel();
			jpGray.setLayout(new GridBagLayout());
			// Same 10x10 swatch, in gray.
			jpGray.setPreferredSize(new Dimension(10, 10));
			jpGray.setBackground(Color.gray);
		}
		return jpGray;
	}

	/**
	 * This method initializes jpGreen	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJpGreen() {
		if (jpGreen == null) {
			jpGreen = new JPanel();
			jpGreen.setLayout(new GridBagLayout());
			// Same 10x10 swatch, in green.
			jpGreen.setPreferredSize(new Dimension(10, 10));
			jpGreen.setBackground(Color.green);
		}
		return jpGreen;
	}

}
