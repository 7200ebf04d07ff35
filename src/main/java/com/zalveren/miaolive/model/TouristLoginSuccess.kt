/*
 * Empty class with no fields or members, so it carries no data.
 */
package com.zalveren.miaolive.model

class TouristLoginSuccess
