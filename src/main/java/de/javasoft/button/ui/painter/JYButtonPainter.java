/*
 * Provides the painter for JYButton backgrounds. Each lookup returns a cached or newly created
 * instance for a SynthContext, and background painting is passed on to the shared ButtonPainter.
 */
package de.javasoft.button.ui.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.ButtonPainter;
import de.javasoft.plaf.synthetica.painter.SyntheticaComponentPainter;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthContext;

public class JYButtonPainter extends SyntheticaComponentPainter
{
	public static final String JYBUTTON_PAINTER = "Synthetica.JYButtonPainter";
	
	/**
	 * @return JYButtonPainter.
	 */
	public static JYButtonPainter getInstance() {
		// A null context asks for the painter without any SynthContext.
		return getInstance(null); 
	}
	
	/**
	 * @param sc SynthContext 
	 * @return JYButtonPainter.
	 */
	public static JYButtonPainter getInstance(SynthContext sc) {
		// The inherited instances map is keyed by the class name that getPainterClassName resolves
		// from the context, this class and JYBUTTON_PAINTER; only a miss creates an instance.
		SyntheticaComponentPainter instance = 
				(SyntheticaComponentPainter)instances.get(
						getPainterClassName(sc, JYButtonPainter.class, 
								JYBUTTON_PAINTER));
		if(instance == null) instance = getInstance(sc, 
				JYButtonPainter.class, JYBUTTON_PAINTER);
		// The cast succeeds only when the resolved class is this class or a subclass.
		return (JYButtonPainter)instance;
	}
	
	public void paintButtonBackground(JComponent c, SyntheticaState state,
			String segmentPosition, int angle, Graphics g, int x, int y, int w,
			int h) 
	{
		// This method paints nothing itself and hands every argument unchanged to ButtonPainter,
		// so overriding it is how JYButton backgrounds get changed.
		ButtonPainter.getInstance().paintButtonBackground(c, state, segmentPosition, angle, g, x, y, w, h);
	}
}
