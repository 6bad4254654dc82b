/*
 * Checks the local database helper in a Robolectric application context. It covers per-merchant
 * login rows (user id, membership id, token), the added-merchant list, member cards and the wish
 * list. Each test runs one sequence of writes, reads and deletes and asserts the string code or
 * value returned at each step, so later assertions depend on the earlier calls in the same method.
 */
package com.dorderia.mbp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    /**
     * The first assertions expect nothing stored, so each test relies on starting with empty
     * tables.
     */
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storesReadsAndDeletesALoginPerMerchant() {
        // -1 is what the lookup returns when no login is stored for merchant 7.
        assertEquals(-1, db.getUserIdByMerchant(7));
        assertEquals("00", db.insertUserIdByMerchant(7, 42, 9, "tok"));
        assertEquals(42, db.getUserIdByMerchant(7));
        assertEquals(9, db.getMembershipIdByMerchant(7, 42));
        assertEquals("tok", db.getTokenByMerchant(7));
        assertEquals(Arrays.asList(7), db.getSignInMerchantId());
        // a second login for the merchant only replaces the user id
        assertEquals("00", db.insertUserIdByMerchant(7, 43, 10, "other"));
        assertEquals(43, db.getUserIdByMerchant(7));
        assertEquals("tok", db.getTokenByMerchant(7));
        // Deleting with the old user id 42 no longer matches the stored row and gets "99"; only 43
        // removes it, after which the token lookup gives null.
        assertEquals("99", db.deleteUserIdByMerchant(7, 42));
        assertEquals("00", db.deleteUserIdByMerchant(7, 43));
        assertEquals(-1, db.getUserIdByMerchant(7));
        assertNull(db.getTokenByMerchant(7));
    }

    @Test
    public void keepsMerchantsCardsAndTheLocalWishList() {
        assertEquals("00", db.addMerchant(3));
        // Adding merchant 3 a second time gets "02" instead of "00", and the merchant list still
        // holds it only once.
        assertEquals("02", db.addMerchant(3));
        assertEquals(3, db.checkMerchant(3));
        assertEquals(Arrays.asList(3), db.getAddedMerchant());

        assertEquals("00", db.insertCardNoByMerchant(3, 5, "C-1", "GOLD", "Ann"));
        // A second card for the same merchant and user overwrites the first, so the reads return
        // the later card number and member name.
        assertEquals("00", db.insertCardNoByMerchant(3, 5, "C-2", "GOLD", "Ann Lee"));
        assertEquals("C-2", db.getCardNoByMerchantUser(3, 5));
        assertEquals("Ann Lee", db.getMemberNameByMerchantUser(3, 5));
        assertEquals("00", db.deleteCardNoByMerchantUser(3, 5, "C-2"));
        assertNull(db.getCardNoByMerchantUser(3, 5));

        assertEquals("00", db.insertProductToWishList(3, 1, 77));
        // Repeating the same wish-list insert returns null rather than "00".
        assertNull(db.insertProductToWishList(3, 1, 77));
        assertTrue(db.isProductInWishlist(77));
        assertEquals("00", db.deleteProductInWishlist(3, 1, 77));
        assertFalse(db.isProductInWishlist(77));

        assertEquals("00", db.deleteMerchant(3));
        assertEquals(-1, db.checkMerchant(3));
        // After the only merchant was deleted, clearing all merchants returns "99".
        assertEquals("99", db.clearAllMerchant());
    }
}
