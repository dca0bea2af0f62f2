/*
 * Paints an image at the top-left corner over the normal background, then schedules a repaint of
 * each direct child whose class is exactly JSpinner.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class MyJPanel extends JPanel {

	private static final long serialVersionUID = -8041523620251245256L;

	Image img;
	
	public MyJPanel(Image img) {
		super();
		this.img = img;
	}
	
	public void paint(Graphics g) {
        super.paint(g);  // paints background
        if(img!=null) {
        	try {
        		// A runtime failure while drawing is ignored, so the background and child
        		// components still paint.
        		g.drawImage(img, 0, 0, this); 
        	} catch (RuntimeException e) {
        		// NOP
        	}
        }
		for (int i=0; i<this.getComponentCount(); i++) {
			Component c = this.getComponent(i);
			// Only an exact class-name match counts, so JSpinner subclasses are skipped.
			if(c.getClass().getName().equals("javax.swing.JSpinner")) {
				c.repaint();
			}		
		}
    }

}
