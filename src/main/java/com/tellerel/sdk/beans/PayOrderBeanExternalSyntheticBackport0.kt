/*
 * Declares an empty class with no members, holding no data and running nothing.
 */
package com.tellerel.sdk.beans

class PayOrderBeanExternalSyntheticBackport0
