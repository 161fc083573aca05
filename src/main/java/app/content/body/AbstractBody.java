/*
 * Subclasses supply the body's bytes through writeTo, which passes on any IOException from the
 * stream, and report the file name, charset, transfer encoding and byte length through the
 * getters.
 */
package app.content.body;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body part: its bytes, file name, charset, transfer encoding and length.
 */
public abstract class AbstractBody {
   private final String mimeType;

   protected AbstractBody(String mimeType) {
      this.mimeType = mimeType;
   }

   public abstract void writeTo(OutputStream out) throws IOException;

   public abstract String getFilename();

   public abstract String getCharset();

   public abstract String getTransferEncoding();

   public abstract long getLength();
}
