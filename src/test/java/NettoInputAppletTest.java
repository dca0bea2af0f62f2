/*
 * Tests the applet's Swing behaviour and run each check on the event thread through onEdt, which
 * rethrows any failure to JUnit. Most tests build the applet with init() alone, and one shows it
 * through AppletViewer's window. The checks cover the picture loaded from the document base, the
 * sum labels that follow the spinner products, the spinner limits from -9 to 9 and the look and
 * feel left after init.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

public class NettoInputAppletTest {

	/**
	 * Runs the check on the Swing event thread, as the applet's host does.
	 */
	private static void onEdt(final Executable check) throws Exception {
		// A one-slot array lets the anonymous Runnable pass its failure out. Catching Throwable
		// inside keeps invokeAndWait from wrapping an assertion error, and the check below
		// rethrows it.
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					check.execute();
				} catch (Throwable t) {
					failure[0] = t;
				}
			}
		});
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	/**
	 * Only init() runs here, with no stub and no start(), so these tests cover the components that
	 * init builds.
	 */
	private static NettoInputApplet initApplet() {
		NettoInputApplet applet = new NettoInputApplet();
		applet.init();
		return applet;
	}

	@Test
	public void startShowsAppletWithPictureFromDocumentBase() throws Exception {
		onEdt(new Executable() {
			public void execute() {
				JFrame frame = AppletViewer.show();
				NettoInputApplet applet = (NettoInputApplet) frame.getContentPane().getComponent(0);
				assertTrue(applet.isShowing());
				MyJPanel jpMain = (MyJPanel) applet.getContentPane().getComponent(0);
				// The picture loaded from the document base is 320 pixels wide.
				assertEquals(320, jpMain.img.getWidth(null));
				assertEquals("0", applet.sumArray[1].getText());
				frame.dispose();
			}
		});
	}

	@Test
	public void netInputIsSumOfActivityTimesWeight() throws Exception {
		onEdt(new Executable() {
			public void execute() {
				NettoInputApplet applet = initApplet();
				// Column products give 1*4 + (-2)*5 + 3*(-6) = 4 - 10 - 18 = -24, which both sum
				// labels must show.
				int[][] values = { { 1, -2, 3 }, { 4, 5, -6 } };
				for (int i = 0; i < values.length; i++) {
					for (int j = 0; j < values[i].length; j++) {
						applet.jsArray[i][j].setValue(values[i][j]);
						assertEquals(Integer.toString(values[i][j]), applet.jlArray[i][j].getText());
					}
				}
				assertEquals("-24", applet.sumArray[0].getText());
				assertEquals("-24", applet.sumArray[1].getText());
			}
		});
	}

	@Test
	public void spinnersKeepToMinusNineToNine() throws Exception {
		onEdt(new Executable() {
			public void execute() {
				JSpinner spinner = initApplet().jsArray[1][2];
				spinner.setValue(8);
				// The first increment from 8 reaches 9. The second stays at 9 because 9 is the top
				// of the range, and getNextValue then returns null.
				for (int i = 0; i < 2; i++) {
					spinner.getActionMap().get("increment")
							.actionPerformed(new ActionEvent(spinner, ActionEvent.ACTION_PERFORMED, null));
				}
				assertEquals(9, spinner.getValue());
				assertNull(spinner.getNextValue());

				final JFormattedTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
				// 12 lies outside -9 to 9, so commitEdit rejects it and the spinner keeps 9.
				field.setText("12");
				assertThrows(ParseException.class, new Executable() {
					public void execute() throws Throwable {
						field.commitEdit();
					}
				});
				assertEquals(9, spinner.getValue());
			}
		});
	}

	@Test
	public void missingWindowsLookLeavesDefault() throws Exception {
		onEdt(new Executable() {
			public void execute() {
				initApplet();
				assertEquals(UIManager.getCrossPlatformLookAndFeelClassName(),
						UIManager.getLookAndFeel().getClass().getName());
			}
		});
	}

}
