/*
 * Checks GameLogic's card rules on cards built as a suit code in the high nibble ORed with a face
 * value in the low nibble, plus separate joker codes. The helpers sort the player's cards
 * ascending (mode 0) before typing or comparing them, while desk cards go in as given. hint runs
 * SearchOutCard with a press counter the caller keeps between calls, and played sorts what it
 * returns so expected arrays can be written in ascending order.
 */
package com.prirazo._game_diyView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The card rules of Constant.WanFa_Str_1: play types, beating the desk, the hint search, the sort
 * orders and the desk points.
 */
public class GameLogicTest {

	/**
	 * Suits differ only in the high nibble, so S | 13 is a spade with face 13; SMALL and BIG are
	 * the two joker codes the tests use.
	 */
	static final int D = 0x00, C = 0x10, H = 0x20, S = 0x30, SMALL = 0x41, BIG = 0x42;

	/**
	 * JUnit builds a new test object for each test method, so every test starts with its own
	 * GameLogic.
	 */
	GameLogic logic = new GameLogic();

	/**
	 * Sorts the cards in place before asking for the type; 0 means the set is not a valid play.
	 */
	int type(int... cards) {
		logic.SortCardList(cards, cards.length, 0);
		return logic.GetCardType(cards, cards.length, false);
	}

	/**
	 * Only mine is sorted; turn reaches CompareCard unsorted, and true means mine beats it.
	 */
	boolean beats(int[] mine, int... turn) {
		logic.SortCardList(mine, mine.length, 0);
		return logic.CompareCard(mine, turn, mine.length, turn.length, false);
	}

	int[] cards(int... cards) {
		return cards;
	}

	/**
	 * hitCounts is the same array on each press, and hitCounts[0] counts the presses, so a
	 * repeated call with it yields the next candidate rather than the first again.
	 */
	GameLogic.tagOutCardResult hint(int[] hand, int[] turn, int[] hitCounts) {
		GameLogic.tagOutCardResult result = logic.GETtagOutCardResult();
		logic.SortCardList(hand, hand.length, 0);
		logic.SearchOutCard(hand, hand.length, turn, turn.length, logic.GetCardType(turn, turn.length, false), result,
				hitCounts, new int[1], true);
		return result;
	}

	/**
	 * Only the first cbCardCount entries of cbResultCard form the play; they are copied and sorted
	 * so the result does not depend on the order the search filled them in.
	 */
	int[] played(GameLogic.tagOutCardResult result) {
		int[] data = new int[result.cbCardCount];
		System.arraycopy(result.cbResultCard, 0, data, 0, data.length);
		logic.SortCardList(data, data.length, 0);
		return data;
	}

	@Test
	public void logicValuesPutAceTwoAndJokersAboveKing() {
		// Logic values run king 13, ace 14, two 15, then 16 and 17 for the cards above them.
		assertEquals(13, logic.GetCardLogicValue(S | 13));
		assertEquals(14, logic.GetCardLogicValue(H | 1));
		assertEquals(15, logic.GetCardLogicValue(D | 2));
		assertEquals(16, logic.GetCardLogicValue(SMALL));
		assertEquals(17, logic.GetCardLogicValue(79));
	}

	@Test
	public void deskPointsAreFiveForFivesAndTenForTensAndKings() {
		// the sum GameView_TorvaLix.deal_ChuPai makes of a play's card values
		int score = 0;
		// Trace: 5 gives 5, the 10 and the king give 10 each, and the rest give 0, so 5 + 10 + 10
		// = 25.
		for (int card : cards(H | 5, S | 10, C | 13, D | 12, S | 1, BIG, 79)) {
			int value = logic.GetCardValue(card);
			score += value == 5 ? 5 : (value == 10 || value == 13) ? 10 : 0;
		}
		assertEquals(25, score);
	}

	@Test
	public void eachKindOfPlayHasItsType() {
		// The asserted numbers: 1 single, 2 pair, 3 run of three, 4 two consecutive pairs, 5 three
		// alike, 6 four alike, 7 mixed-suit 5-10-K, 8 SMALL with 78, 9 two BIG, 10 one-suit
		// 5-10-K.
		assertEquals(1, type(S | 7));
		assertEquals(2, type(S | 7, H | 7));
		assertEquals(3, type(H | 1, S | 12, D | 13));
		assertEquals(4, type(S | 3, H | 4, D | 3, C | 4));
		assertEquals(5, type(S | 9, H | 9, S | 9));
		assertEquals(6, type(S | 9, H | 9, S | 9, D | 9));
		assertEquals(7, type(H | 5, S | 10, H | 13));
		assertEquals(8, type(SMALL, 78));
		assertEquals(9, type(BIG, BIG));
		assertEquals(10, type(D | 13, D | 5, D | 10));
	}

	@Test
	public void setsOutsideTheRulesAreInvalid() {
		assertEquals("a straight stops at A", 0, type(S | 12, H | 13, D | 1, C | 2));
		assertEquals("no triple sequences", 0, type(S | 3, H | 3, D | 3, S | 4, H | 4, D | 4));
		assertEquals("a gap breaks a straight", 0, type(S | 3, H | 4, D | 6));
	}

	@Test
	public void likeBeatsLikeOfTheSameCountByItsTopCard() {
		// Ranks compare by logic value, so the two (15) beats the ace (14).
		assertTrue(beats(cards(S | 2), H | 1));
		assertFalse("equal is not bigger", beats(cards(S | 1), H | 1));
		assertFalse("a pair does not take a single", beats(cards(S | 9, H | 9), D | 3));
		// the desk comes in the server's order
		assertTrue(beats(cards(S | 5, H | 6, D | 7, C | 8), H | 6, S | 4, D | 7, C | 5));
		// Sorted, the desk 6, 4, 7, 5 is the run 4-7, and mine tops it with 8 over 7.
		assertFalse("a longer straight does not take a shorter one", beats(cards(S | 5, H | 6, D | 7, C | 8), H | 4, S | 5, D | 6));
	}

	@Test
	public void bombsBeatPlainPlaysAndEachOtherBySizeThenRank() {
		// Three alike acts as a bomb: it takes a pair of twos, a pair cannot take it, and four
		// threes beat three twos, so card count outranks face.
		assertTrue(beats(cards(S | 3, H | 3, D | 3), H | 2, S | 2));
		assertFalse(beats(cards(H | 2, S | 2), S | 3, H | 3, D | 3));
		assertTrue("more cards beat a higher rank", beats(cards(S | 3, H | 3, D | 3, C | 3), H | 2, S | 2, D | 2));
		assertTrue(beats(cards(S | 4, H | 4, D | 4), S | 3, H | 3, D | 3));
	}

	@Test
	public void specialsGoPureLegThenJokersThenFakeLegThenBombs() {
		// Even an eight-card bomb of twos loses to a mixed-suit 5-10-K.
		int[] eightBomb = {S | 2, S | 2, H | 2, H | 2, D | 2, D | 2, C | 2, C | 2};
		assertTrue(beats(cards(H | 5, S | 10, H | 13), eightBomb));
		assertFalse("fake legs are all equal", beats(cards(H | 5, S | 10, H | 13), D | 5, C | 10, S | 13));
		// The chain asserted here: two SMALL beat a mixed 5-10-K, two BIG beat two SMALL, a
		// one-suit 5-10-K beats two BIG, and between one-suit sets the suit decides.
		assertTrue(beats(cards(SMALL, SMALL), S | 5, C | 10, S | 13));
		assertTrue(beats(cards(BIG, BIG), SMALL, SMALL));
		assertTrue(beats(cards(C | 5, C | 10, C | 13), BIG, BIG));
		assertTrue("hearts is the top pure leg", beats(cards(H | 5, H | 10, H | 13), D | 5, D | 10, D | 13));
		assertFalse(beats(cards(D | 5, D | 10, D | 13), H | 5, H | 10, H | 13));
	}

	@Test
	public void hintOffersTheSmallestBeatingPlayThenTheNextOnEachPress() {
		// Against an 8 the first press gives the 9, the lowest single above it, and the second
		// gives the king.
		int[] hand = {S | 3, H | 7, D | 9, C | 13, S | 2};
		int[] hitCounts = new int[1];
		assertArrayEquals(cards(D | 9), played(hint(hand, cards(H | 8), hitCounts)));
		assertArrayEquals(cards(C | 13), played(hint(hand, cards(H | 8), hitCounts)));
		assertEquals(2, hitCounts[0]);
	}

	@Test
	public void hintFindsARunOfTheDesksLength() {
		int[] hand = {S | 4, H | 5, D | 6, C | 7, S | 9};
		assertArrayEquals(cards(S | 4, H | 5, D | 6), played(hint(hand, cards(S | 3, H | 4, D | 5), new int[1])));
	}

	@Test
	public void hintTurnsToABombWhenNoLikePlayBeats() {
		int[] hand = {S | 3, S | 4, H | 4, D | 4, C | 6};
		// No pair beats a pair of aces, so the three fours go out as a bomb, leaving 3 and 6.
		assertArrayEquals(cards(S | 4, D | 4, H | 4), played(hint(hand, cards(S | 1, H | 1), new int[1])));
	}

	@Test
	public void hintFindsNothingWhenNothingBeats() {
		int[] hand = {S | 3, H | 3, D | 3, C | 3, SMALL, SMALL, H | 5, S | 10, H | 13};
		assertEquals(0, hint(hand, cards(BIG, BIG), new int[1]).cbCardCount);
	}

	@Test
	public void sortModeZeroRisesAndModeOneFalls() {
		// Mode 0 rises by logic value, and the two kings go clubs before hearts; mode 1 is the
		// exact reverse.
		int[] hand = {BIG, S | 2, H | 1, D | 3, C | 13, H | 13};
		logic.SortCardList(hand, hand.length, 0);
		assertArrayEquals(cards(D | 3, C | 13, H | 13, H | 1, S | 2, BIG), hand);
		logic.SortCardList(hand, hand.length, 1);
		assertArrayEquals(cards(BIG, S | 2, H | 1, H | 13, C | 13, D | 3), hand);
	}

	@Test
	public void sortModeTwoPutsLegsFirstAsKingTenFive() {
		// Mode 2 moves complete 5-10-K sets to the front as king, ten, five, the hearts set before
		// the mixed one, and the rest follow in falling order.
		int[] hand = {D | 3, H | 5, S | 5, BIG, H | 10, D | 10, C | 13, H | 13};
		logic.SortCardList(hand, hand.length, 2);
		assertArrayEquals(cards(H | 13, H | 10, H | 5, C | 13, D | 10, S | 5, BIG, D | 3), hand);
	}
}
