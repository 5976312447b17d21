package de.javasoft.synthetica.simple2d;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/**
 * The list painter.
 * 
 */
public class ListPainter extends de.javasoft.plaf.synthetica.painter.ListPainter{

	/** Empty */
	public void paintListBackground(SynthContext sc, Graphics g, int x, int y,
			int w, int h) {
	}

	/** Empty */
	public void paintListBorder(SynthContext sc, Graphics g, int x, int y,
			int w, int h) {
		//No border on JList
	}
	
	
}
