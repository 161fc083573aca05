/*
 * Body whose content is an in-memory byte array. It writes the whole array in one call, reports
 * the array size as its length, and declares binary transfer with no charset.
 */
package app.content.body;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayBody extends AbstractBody {
   private byte[] data;
   private String filename;

   @Override
   public void writeTo(OutputStream out) throws IOException {
      out.write(this.data);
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

   @Override
   public long getLength() {
      return this.data.length;
   }

   protected ByteArrayBody() {
      super(null);
   }
}
