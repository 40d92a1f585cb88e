package com.alvemex.banglakobitagan;

/**
 * Opened by a tap on a favourite in Favourite. It declares no members.
 */
public class FavDetails
{
}
