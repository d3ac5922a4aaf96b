/*
 * Declares a stream codec: encode and decode write to an OutputStream from a byte range or a
 * String, each returning an int.
 */
package com.solsarix.tools;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface Encoder
{
  public abstract int encode(byte[] params, int offset, int length, OutputStream out)
    throws IOException;

  public abstract int decode(byte[] params, int offset, int length, OutputStream out)
    throws IOException;

  public abstract int decode(String str, OutputStream out)
    throws IOException;
}
