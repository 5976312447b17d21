/*
 * Paints formatted text fields as rounded rectangles, taking fill and outline colors from
 * TextComponentPainter. A focused field also gets a two-line focus ring, unless the component
 * turns focus painting off. Both methods draw only when paintCheck passes.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * The formatted text field painter.
 * 
 */
public class FormattedTextFieldPainter extends de.javasoft.plaf.synthetica.painter.FormattedTextFieldPainter {

	private static final float ARC = 8;

	/** {@inheritDoc} */
	public void paintFormattedTextFieldBackground(SynthContext sc, Graphics g,
			int x, int y, int w, int h) {
		// The method returns before the graphics are prepared, so there is nothing to restore.
		if(!paintCheck(sc)){
			return;
		}
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);	//prevent blurry edges
		Shape shape = createShape(0, 0, 
				calcRelativeLength(g2, w, 0), 
				calcRelativeLength(g2, h, 0),
				scaleArc(ARC));
		
		// The stroke area is subtracted, so the fill stays inside the outline drawn by the border
		// method.
		TextComponentPainter.fill(sc, subtractStroke(g2, shape), g2, x, y, w, h);
		restoreGraphics2D(g2);
	}

	/** {@inheritDoc} */
	public void paintFormattedTextFieldBorder(SynthContext sc, Graphics g,
			int x, int y, int w, int h) {
		if(!paintCheck(sc)){
			return;
		}
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);	//prevent blurry edges
		Shape shape = createShape(0, 0, 
				calcRelativeLength(g2, w, 0), 
				calcRelativeLength(g2, h, 0),
				scaleArc(ARC));
		TextComponentPainter.draw(sc, shape, g2, x, y, w, h);
		
		//Mark object with focus color
		boolean paintFocus = (Boolean)SyntheticaLookAndFeel.getClientProperty("Synthetica.paintFocus", sc.getComponent(), true);
		// Focus is read from the FOCUSED bit of the Synth state; paintFocus defaults to true when
		// the property is unset.
		if(((sc.getComponentState() & SynthConstants.FOCUSED) > 0) && paintFocus){
			g2.setPaint(SyntheticaSimple2DLookAndFeel.getFocusColor());
			g2.draw(shape);
			// The inner ring sits one scaled unit in, with width, height and arc reduced by 2.
			Shape s = createShape(getScale(), getScale(), 
					calcRelativeLength(g2, w, -2), 
					calcRelativeLength(g2, h, -2),
					calcRelativeArc(g2, scaleArc(ARC), -2));
			g2.draw(s);
		}

		restoreGraphics2D(g2);
	}
	
	private Shape createShape(float x, float y, float w, float h, float arc) {
		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}

}
