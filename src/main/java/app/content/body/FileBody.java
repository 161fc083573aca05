/*
 * Body backed by a file on disk. Each write opens a fresh input stream over the file and copies it
 * to the output, so the same body can be written more than once. Its length is the file's size at
 * the moment it is asked.
 */
package app.content.body;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileBody extends AbstractBody {
   private File file;
   private String filename;
   private String charset;

   @Override
   public void writeTo(OutputStream out) throws IOException {
      if(out == null) {
         throw new IllegalArgumentException("Output stream may not be null");
      } else {
         InputStream in = new FileInputStream(this.file);

         try {
            // Copies in 4096-byte chunks and writes only the l bytes each read actually filled; a
            // 10000-byte file goes out as 4096, 4096 and then 1808 bytes.
            byte[] tmp = new byte[4096];

            int l;
            while((l = in.read(tmp)) != -1) {
               out.write(tmp, 0, l);
            }

            out.flush();
         } finally {
            in.close();
         }

      }
   }

   @Override
   public String getFilename() {
      return this.filename;
   }

   @Override
   public String getCharset() {
      return this.charset;
   }

   @Override
   public String getTransferEncoding() {
      return "binary";
   }

   @Override
   public long getLength() {
      return this.file.length();
   }

   protected FileBody() {
      super(null);
   }
}
