/*
 * Checks packets and client-side helpers against fixed expectations: one framed safe-box request
 * is read back field by field and its check byte verified, then the input validators and MD5 are
 * exercised with accepted and rejected samples.
 */
package com.prirazo.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.prirazo.cmd_send.CMD_MB_InsureTakeGold;

import org.junit.Test;

/**
 * The wire rules the jobs rest on: framing and check code, the register-form input checks, MD5.
 */
public class DataTobyteTest
{
	@Test
	public void framedRequestReadsBackAndPassesCheck()
	{
		byte[] pkt = new CMD_MB_InsureTakeGold().getSendData(123456L, 5000000000L, "pass_word1");

		assertEquals(pkt.length, ByteTodata.TwoByteToInt(pkt, 0));
		assertEquals(2, pkt[3]);
		// Main 503, sub 102 sit at offsets 4 and 6, after the length, check byte and kind.
		assertEquals(503, ByteTodata.TwoByteToInt(pkt, 4));
		assertEquals(102, ByteTodata.TwoByteToInt(pkt, 6));
		assertEquals(123456L, ByteTodata.FourByteToLong(pkt, 8));
		// 5000000000 does not fit in 32 bits, so this proves all eight bytes of the amount are
		// written.
		assertEquals(5000000000L, ByteTodata.EightByteToLong(pkt, 12));
		assertEquals(DataTobyte.changeToMD5("pass_word1"), ByteTodata.wcharUnicodeBytesToString(pkt, 20, 66));
		assertEquals(0, DataTobyte.BackwardCheck(pkt, pkt.length - 4, pkt[2]));

		// Offset 15 lies inside the amount field (12..19), so one changed byte must make the check
		// fail.
		pkt[15]++;
		assertNotEquals(0, DataTobyte.BackwardCheck(pkt, pkt.length - 4, pkt[2]));
	}

	@Test
	public void inputChecks()
	{
		// account / password charset, and per character for the nickname
		assertTrue(DataTobyte.check_AZaz09_("Abc_xyz_09"));
		assertTrue(DataTobyte.check_AZaz09_("_"));
		assertFalse(DataTobyte.check_AZaz09_("abc-09"));
		assertFalse(DataTobyte.check_AZaz09_("abc 09"));
		assertFalse(DataTobyte.check_AZaz09_("汉"));

		// safe-box and gift amounts
		assertTrue(DataTobyte.check_09("0123456789"));
		assertFalse(DataTobyte.check_09("12a"));
		assertFalse(DataTobyte.check_09("-12"));
		assertFalse(DataTobyte.check_09("1.5"));

		// registration password, after the length >= 8 check
		assertTrue(DataTobyte.checkSimple("wlt2014game"));
		// One break in the run (8 skipped) is enough to pass, unlike 12345678.
		assertTrue(DataTobyte.checkSimple("12345679"));
		assertFalse(DataTobyte.checkSimple("88888888"));
		assertFalse(DataTobyte.checkSimple("12345678"));
		assertFalse(DataTobyte.checkSimple("87654321"));
		assertFalse(DataTobyte.checkSimple("abcdefgh"));

		// nickname byte count: a Han character counts 2
		assertTrue(DataTobyte.isChinese('汉'));
		assertTrue(DataTobyte.isChinese('龍'));
		assertFalse(DataTobyte.isChinese('a'));
		assertFalse(DataTobyte.isChinese('_'));
		// The full-width comma is non-ASCII but still not counted as Han.
		assertFalse(DataTobyte.isChinese('，'));
	}

	@Test
	public void md5()
	{
		assertEquals("900150983cd24fb0d6963f7d28e17f72", DataTobyte.changeToMD5("abc"));
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", DataTobyte.changeToMD5(""));
		// The 16-character form is characters 8 to 23 of the 32-character digest above.
		assertEquals("3cd24fb0d6963f7d", DataTobyte.changeToMD5_16bit("abc"));
	}
}
