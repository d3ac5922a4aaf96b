package com.prirazo._game_diyView;

import TorvaLix.Image.myLog;

import java.util.ArrayList;

/**
 * 游戏逻辑 - the card rules of the 5-10-K game (two decks, four players, 27 cards each), as the
 * rules text Constant.WanFa_Str_1 gives them.
 * <p>
 * A card is suit<<4|rank: rank 1..13 (A=1, K=13), suit nibble 0x00..0x30, jokers 0x41 (small) and
 * 0x42 (big); the older joker codes 78 and 79 are read as 0x41 and 0x42. The suit nibbles are
 * taken as 0x00 diamonds, 0x10 clubs, 0x20 hearts, 0x30 spades; only pure legs and the tie order of
 * the sort depend on this.
 * <p>
 * Card types: 0 invalid, 1 single, 2 pair, 3 straight (3 or more in a row, 3 up to A), 4 double
 * straight (2 or more pairs in a row, 3 up to A), 5 bomb of three cards, 6 bomb of four to eight
 * cards, 7 fake leg (5, 10, K of mixed suits), 8 two small jokers, 9 two big jokers, 10 pure leg
 * (5, 10, K of one suit).
 */
public class GameLogic {

	/**牌型错误*/
	static final int CT_ERROR = 0;
	/**单张*/
	static final int CT_SINGLE = 1;
	/**对子*/
	static final int CT_DOUBLE = 2;
	/**顺子*/
	static final int CT_SINGLE_LINE = 3;
	/**双顺*/
	static final int CT_DOUBLE_LINE = 4;
	/**三张炸*/
	static final int CT_BOMB_THREE = 5;
	/**四张及以上炸*/
	static final int CT_BOMB = 6;
	/**假腿*/
	static final int CT_LEG_MIXED = 7;
	/**俩小王*/
	static final int CT_JOKER_SMALL = 8;
	/**俩大王*/
	static final int CT_JOKER_BIG = 9;
	/**纯腿*/
	static final int CT_LEG_PURE = 10;

	/** 出牌结果 */
	public static class tagOutCardResult {
		/**扑克数目*/
		public int cbCardCount = 0;
		/**结果扑克*/
		public int[] cbResultCard = new int[27];
	}

	public tagOutCardResult GETtagOutCardResult() {
		return new tagOutCardResult();
	}

	/**获取数值: the rank nibble, 5, 10 and 13 are the desk points*/
	public int GetCardValue(int cbCardData) {
		return cbCardData & 0x0F;
	}

	/**逻辑数值: 3..K = 3..13, A = 14, 2 = 15, small joker 16, big joker 17*/
	public int GetCardLogicValue(int cbCardData) {
		int cbCardValue = GetCardValue(cbCardData);
		if ((cbCardData & 0xF0) == 0x40) {
			// 0x41 and 78 (0x4E) are the small joker, 0x42 and 79 (0x4F) the big one.
			return (cbCardValue == 1 || cbCardValue == 14) ? 16 : 17;
		}
		if (cbCardValue == 1) {
			return 14;
		}
		if (cbCardValue == 2) {
			return 15;
		}
		return cbCardValue;
	}

	/**花色大小: hearts 4 > diamonds 3 > spades 2 > clubs 1, jokers 0*/
	int GetColorOrder(int cbCardData) {
		switch (cbCardData & 0xF0) {
		case 0x20:
			return 4;
		case 0x00:
			return 3;
		case 0x30:
			return 2;
		case 0x10:
			return 1;
		default:
			return 0;
		}
	}

	int GetSortKey(int cbCardData) {
		return GetCardLogicValue(cbCardData) * 8 + GetColorOrder(cbCardData);
	}

	/**
	 * 排列扑克. Sorts cbCardData[0..cbCardCount) in place. Mode 0 is the order the rule checks use:
	 * small to big (by logic value, then suit). Mode 1 shows the hand big to small. Mode 2 shows
	 * the legs first (pure ones, then fake ones, each as K 10 5) and the rest big to small.
	 */
	public void SortCardList(int[] cbCardData, int cbCardCount, int cbSortType) {
		if (cbCardCount <= 1) {
			return;
		}
		if (cbSortType == 2) {
			ArrayList<int[]> LegList = GetLegList(cbCardData, cbCardCount);
			ArrayList<Integer> Rest = new ArrayList<Integer>();
			for (int i = 0; i < cbCardCount; i++) {
				Rest.add(cbCardData[i]);
			}
			int index = 0;
			for (int[] Leg : LegList) {
				for (int j = 0; j < Leg.length; j++) {
					Rest.remove((Integer) Leg[j]);
					cbCardData[index++] = Leg[j];
				}
			}
			for (int i = 0; i < Rest.size(); i++) {
				cbCardData[index + i] = Rest.get(i);
			}
			SortRange(cbCardData, index, cbCardCount, false);
		} else {
			SortRange(cbCardData, 0, cbCardCount, cbSortType == 0);
		}
	}

	void SortRange(int[] cbCardData, int start, int end, boolean ascending) {
		for (int i = start + 1; i < end; i++) {
			int card = cbCardData[i];
			int j = i - 1;
			while (j >= start && (ascending ? GetSortKey(cbCardData[j]) > GetSortKey(card)
					: GetSortKey(cbCardData[j]) < GetSortKey(card))) {
				cbCardData[j + 1] = cbCardData[j];
				j--;
			}
			cbCardData[j + 1] = card;
		}
	}

	/**
	 * 搜索腿: the legs a hand can make at once, each as {K, 10, 5}. Pure legs come first, hearts to
	 * clubs; the fake legs are made from the 5s, 10s and Ks left over. No suit still holds all three
	 * of them then, so each of these is mixed.
	 */
	ArrayList<int[]> GetLegList(int[] cbCardData, int cbCardCount) {
		ArrayList<Integer> Cards = new ArrayList<Integer>();
		int[] Sorted = new int[cbCardCount];
		System.arraycopy(cbCardData, 0, Sorted, 0, cbCardCount);
		SortRange(Sorted, 0, cbCardCount, true);
		for (int i = 0; i < cbCardCount; i++) {
			Cards.add(Sorted[i]);
		}
		ArrayList<int[]> LegList = new ArrayList<int[]>();
		int[] Colors = {0x20, 0x00, 0x30, 0x10};
		for (int c = 0; c < Colors.length; c++) {
			Integer Five = Colors[c] | 5, Ten = Colors[c] | 10, King = Colors[c] | 13;
			while (Cards.contains(Five) && Cards.contains(Ten) && Cards.contains(King)) {
				Cards.remove(King);
				Cards.remove(Ten);
				Cards.remove(Five);
				LegList.add(new int[] {King, Ten, Five});
			}
		}
		ArrayList<Integer> Fives = new ArrayList<Integer>();
		ArrayList<Integer> Tens = new ArrayList<Integer>();
		ArrayList<Integer> Kings = new ArrayList<Integer>();
		for (int card : Cards) {
			if (GetCardValue(card) == 5) {
				Fives.add(card);
			} else if (GetCardValue(card) == 10) {
				Tens.add(card);
			} else if (GetCardValue(card) == 13) {
				Kings.add(card);
			}
		}
		for (int i = 0; i < Fives.size() && i < Tens.size() && i < Kings.size(); i++) {
			LegList.add(new int[] {Kings.get(i), Tens.get(i), Fives.get(i)});
		}
		return LegList;
	}

	/**
	 * 获取类型: the type code of a play. The order of the cards does not matter. bLastMark (the
	 * play on the desk was of type 4 or 6) changes nothing here: under these rules no set of cards
	 * reads as two types.
	 */
	public int GetCardType(int[] cbCardData, int cbCardCount, boolean bLastMark) {
		if (cbCardCount <= 0) {
			return CT_ERROR;
		}
		if (cbCardCount == 1) {
			return CT_SINGLE;
		}
		int[] Value = new int[cbCardCount];
		for (int i = 0; i < cbCardCount; i++) {
			Value[i] = GetCardLogicValue(cbCardData[i]);
		}
		java.util.Arrays.sort(Value);
		// 同点数: pair, bomb or two equal jokers (there are only two of each joker)
		if (Value[0] == Value[cbCardCount - 1]) {
			if (Value[0] >= 16) {
				if (cbCardCount != 2) {
					return CT_ERROR;
				}
				return Value[0] == 16 ? CT_JOKER_SMALL : CT_JOKER_BIG;
			}
			if (cbCardCount == 2) {
				return CT_DOUBLE;
			}
			return cbCardCount == 3 ? CT_BOMB_THREE : CT_BOMB;
		}
		// 腿: one 5, one 10 and one K
		if (cbCardCount == 3 && Value[0] == 5 && Value[1] == 10 && Value[2] == 13) {
			int Color = cbCardData[0] & 0xF0;
			if ((cbCardData[1] & 0xF0) == Color && (cbCardData[2] & 0xF0) == Color) {
				return CT_LEG_PURE;
			}
			return CT_LEG_MIXED;
		}
		// Runs go from 3 up to A: no 2, no joker.
		if (Value[cbCardCount - 1] > 14) {
			return CT_ERROR;
		}
		if (cbCardCount >= 3 && IsRun(Value, 1)) {
			return CT_SINGLE_LINE;
		}
		if (cbCardCount >= 4 && cbCardCount % 2 == 0 && IsRun(Value, 2)) {
			return CT_DOUBLE_LINE;
		}
		return CT_ERROR;
	}

	/**sorted values made of groups of cbSame equal values, each group one above the last*/
	boolean IsRun(int[] Value, int cbSame) {
		for (int i = 0; i < Value.length; i++) {
			if (i % cbSame != 0) {
				if (Value[i] != Value[i - 1]) {
					return false;
				}
			} else if (i > 0 && Value[i] != Value[i - 1] + 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 特殊牌型等级: 0 for the plain types; otherwise bombs by size, then by rank, below the fake leg,
	 * two small jokers, two big jokers and the pure legs (by suit).
	 */
	int GetSpecialLevel(int[] cbCardData, int cbCardCount, int cbCardType) {
		switch (cbCardType) {
		case CT_BOMB_THREE:
		case CT_BOMB:
			return cbCardCount * 20 + GetCardLogicValue(cbCardData[0]);
		case CT_LEG_MIXED:
			return 200;
		case CT_JOKER_SMALL:
			return 300;
		case CT_JOKER_BIG:
			return 400;
		case CT_LEG_PURE:
			return 500 + GetColorOrder(cbCardData[0]);
		default:
			return 0;
		}
	}

	int GetMaxLogicValue(int[] cbCardData, int cbCardCount) {
		int max = 0;
		for (int i = 0; i < cbCardCount; i++) {
			max = Math.max(max, GetCardLogicValue(cbCardData[i]));
		}
		return max;
	}

	/**
	 * 对比扑克: true when cbFirstCard (the play being made) beats cbNextCard (the play on the desk).
	 * Single beats single, pair beats pair, a run beats a run of the same length, each by its top
	 * card; bombs, joker pairs and legs beat those and each other by the order of the rules.
	 */
	public boolean CompareCard(int[] cbFirstCard, int[] cbNextCard, int cbFirstCount, int cbNextCount, boolean bLastMark) {
		int cbFirstType = GetCardType(cbFirstCard, cbFirstCount, bLastMark);
		if (cbFirstType == CT_ERROR) {
			return false;
		}
		if (cbNextCount <= 0) {
			return true;
		}
		int cbNextType = GetCardType(cbNextCard, cbNextCount, bLastMark);
		int cbFirstLevel = GetSpecialLevel(cbFirstCard, cbFirstCount, cbFirstType);
		int cbNextLevel = GetSpecialLevel(cbNextCard, cbNextCount, cbNextType);
		if (cbFirstLevel > 0 || cbNextLevel > 0) {
			return cbFirstLevel > cbNextLevel;
		}
		if (cbFirstType != cbNextType || cbFirstCount != cbNextCount) {
			return false;
		}
		return GetMaxLogicValue(cbFirstCard, cbFirstCount) > GetMaxLogicValue(cbNextCard, cbNextCount);
	}

	/**
	 * 搜索出牌 (the hint): finds a play in the hand that beats the play on the desk and puts it in
	 * OutCardResult, or sets cbCardCount to 0 when there is none. The plays that beat it are ranked
	 * small to big, plays of the desk's own type first, then bombs, joker pairs and legs;
	 * wHitCounts[0] counts the hints given this turn, so each call moves on to the next play and
	 * starts over after the last. The desk's type is read from its cards; cbTurnCardType, wDouble
	 * and bSearch are not needed by these rules.
	 */
	public void SearchOutCard(int[] cbHandCardData, int cbHandCardCount, int[] cbTurnCardData, int cbTurnCardCount,
			int cbTurnCardType, tagOutCardResult OutCardResult, int[] wHitCounts, int[] wDouble, boolean bSearch) {
		OutCardResult.cbCardCount = 0;
		int[] Hand = new int[cbHandCardCount];
		System.arraycopy(cbHandCardData, 0, Hand, 0, cbHandCardCount);
		SortCardList(Hand, cbHandCardCount, 0);

		ArrayList<int[]> Candidate = new ArrayList<int[]>();
		int cbTurnType = GetCardType(cbTurnCardData, cbTurnCardCount, false);
		// 同牌型: a single or a pair of each rank, or a run of the desk's length, low to high
		if (cbTurnType == CT_SINGLE || cbTurnType == CT_DOUBLE) {
			for (int i = 0; i + cbTurnType <= cbHandCardCount; i++) {
				int v = GetCardLogicValue(Hand[i]);
				if (i > 0 && v == GetCardLogicValue(Hand[i - 1])) {
					continue;
				}
				if (cbTurnType == CT_DOUBLE && (v >= 16 || GetCardLogicValue(Hand[i + 1]) != v)) {
					continue;
				}
				int[] Play = new int[cbTurnType];
				System.arraycopy(Hand, i, Play, 0, cbTurnType);
				Candidate.add(Play);
			}
		} else if (cbTurnType == CT_SINGLE_LINE || cbTurnType == CT_DOUBLE_LINE) {
			int cbSame = cbTurnType == CT_SINGLE_LINE ? 1 : 2;
			int cbLength = cbTurnCardCount / cbSame;
			for (int cbStart = 3; cbStart + cbLength - 1 <= 14; cbStart++) {
				int[] Play = new int[cbTurnCardCount];
				int num = 0;
				for (int v = cbStart; v < cbStart + cbLength; v++) {
					int got = 0;
					for (int i = 0; i < cbHandCardCount && got < cbSame; i++) {
						if (GetCardLogicValue(Hand[i]) == v) {
							Play[num++] = Hand[i];
							got++;
						}
					}
					if (got < cbSame) {
						break;
					}
				}
				if (num == cbTurnCardCount) {
					Candidate.add(Play);
				}
			}
		}

		// 炸弹, 俩王, 腿
		final ArrayList<int[]> Special = new ArrayList<int[]>();
		for (int i = 0; i < cbHandCardCount; i++) {
			int v = GetCardLogicValue(Hand[i]);
			if (i > 0 && v == GetCardLogicValue(Hand[i - 1])) {
				continue;
			}
			int same = 1;
			while (i + same < cbHandCardCount && GetCardLogicValue(Hand[i + same]) == v) {
				same++;
			}
			// bombs of 3 up to all of the rank; jokers only as a pair
			int cbMin = v >= 16 ? 2 : 3;
			int cbMax = v >= 16 ? 2 : same;
			for (int k = cbMin; k <= cbMax && k <= same; k++) {
				int[] Play = new int[k];
				System.arraycopy(Hand, i, Play, 0, k);
				Special.add(Play);
			}
		}
		boolean bMixed = false;
		for (int[] Leg : GetLegList(Hand, cbHandCardCount)) {
			boolean bPure = GetCardType(Leg, 3, false) == CT_LEG_PURE;
			// all fake legs are equal, one is enough
			if (bPure || !bMixed) {
				Special.add(Leg);
				bMixed = bMixed || !bPure;
			}
		}
		java.util.Collections.sort(Special, new java.util.Comparator<int[]>() {
			@Override
			public int compare(int[] a, int[] b) {
				return GetSpecialLevel(a, a.length, GetCardType(a, a.length, false))
						- GetSpecialLevel(b, b.length, GetCardType(b, b.length, false));
			}
		});
		Candidate.addAll(Special);
		for (int i = Candidate.size() - 1; i >= 0; i--) {
			int[] Play = Candidate.get(i);
			if (!CompareCard(Play, cbTurnCardData, Play.length, cbTurnCardCount, false)) {
				Candidate.remove(i);
			}
		}

		myLog.test_GameLogic("GameLogic", "--SearchOutCard--Candidate.size()-->>" + Candidate.size() + "--wHitCounts-->>" + wHitCounts[0]);
		if (Candidate.size() == 0) {
			return;
		}
		int[] Result = Candidate.get(wHitCounts[0] % Candidate.size());
		wHitCounts[0]++;
		System.arraycopy(Result, 0, OutCardResult.cbResultCard, 0, Result.length);
		OutCardResult.cbCardCount = Result.length;
	}
}
