import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Canvas backed by an RGB pixel array: setPixel stores a colour for each value, and paint copies
 * the array into a BufferedImage drawn at the origin.
 */
public class ImageCanvas extends Canvas {
  private int pixels[] = null;
  private Dimension bufferSize;

  ImageCanvas() {
    addComponentListener( new ResizeListener( this));
  }

  public void paint( Graphics inGraphics) {
    if ( null != pixels) {
      BufferedImage img = new BufferedImage(
          bufferSize.width, bufferSize.height,
          BufferedImage.TYPE_INT_RGB);
      img.setRGB( 0, 0, bufferSize.width, bufferSize.height,
                 pixels, 0, bufferSize.width);
      inGraphics.drawImage( img, 0, 0, null);
    }
  }

  private Color colorFor( int inValue) {
    // 255 or more draws black; lower values set the hue to value / 255 at full saturation and half
    // brightness, so 128 gives a hue of about 0.5.
    return inValue >= 255 ? Color.black
      : Color.getHSBColor( inValue / 255.0f, 1.0f, 0.5f);
  }

	public synchronized void setBufferSize( Dimension inSize) {
    // Compares references, so any new Dimension reallocates and clears the buffer even when its
    // size is unchanged.
    if ( inSize != bufferSize) {
  		bufferSize = inSize;
      pixels = new int[ bufferSize.width * bufferSize.height];
    }
	}

  public synchronized void refresh() {
    Graphics g = this.getGraphics();
    paint( g);
    g.dispose();
  }

  public synchronized void setPixel( int x, int y, int value) {
    if ( x < bufferSize.width && y < bufferSize.height) {
      final int index = x + y * bufferSize.width;
      pixels[ index] = colorFor( value).getRGB();
    }
  }
}
