/*
 * Collects everything written through the Writer interface into one StringBuffer. Close and flush
 * do nothing, so writes after close still append.
 */
package com.quadalor.json.me;

import java.io.Writer;

public class StringWriter extends Writer
{
   private final StringBuffer buf;

   public StringWriter()
   {
      buf = new StringBuffer();
   }

   public StringWriter(int size)
   {
      buf = new StringBuffer(size);
   }

   @Override
public void close()
   {
   }

   @Override
public void flush()
   {
   }

   @Override
public void write(String n)
   {
      buf.append(n);
   }

   @Override
public void write(String s, int off, int len)
   {
      // substring throws when off or len fall outside s, so a bad range fails before anything is
      // appended.
      final String substr = s.substring(off, off + len);
      buf.append(substr);
   }

   @Override
public void write(char cbuf[], int off, int len)
   {
      buf.append(cbuf, off, len);
   }

}
