/*
 * Body that forwards a supplied input stream to the output in 4096-byte chunks. The first write
 * reads that stream to its end and closes it, and the body declares no charset.
 */
package app.content.body;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamBody extends AbstractBody {
   private InputStream in;
   private String filename;

   @Override
   public void writeTo(OutputStream out) throws IOException {
      if(out == null) {
         throw new IllegalArgumentException("Output stream may not be null");
      } else {
         try {
            byte[] tmp = new byte[4096];

            int l;
            while((l = this.in.read(tmp)) != -1) {
               out.write(tmp, 0, l);
            }

            out.flush();
         } finally {
            // Closing in finally releases the input even when a read or write throws, so the
            // stream is closed after any write attempt, whether it succeeded or not.
            this.in.close();
         }

      }
   }

   @Override
   public String getFilename() {
      return this.filename;
   }

   @Override
   public String getCharset() {
      return null;
   }

   @Override
   public String getTransferEncoding() {
      return "binary";
   }

   // length of a stream is not known in advance
   @Override
   public long getLength() {
      return -1L;
   }

   protected StreamBody() {
      super(null);
   }
}
