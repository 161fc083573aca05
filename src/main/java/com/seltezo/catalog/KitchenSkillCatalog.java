/*
 * Supplies four fixed lists of kitchen topics, and each call builds a new raw ArrayList of
 * KitchenSkillData. Every entry pairs a sequence number starting at 1 with a string key and a
 * Chinese title. The key is the list's prefix followed by the same number written in two digits.
 * The lists cover cooking techniques, kitchen appliances, cleaning tips and ingredients, and they
 * share nothing but their constant prefixes.
 */
package com.seltezo.catalog;

import com.selrovik.tv.reicpe.data.KitchenSkillData;

import java.util.ArrayList;

public class KitchenSkillCatalog {

	/**
	 * Prefix for technique keys; joined with a two-digit suffix, it gives keys from skill_01 to
	 * skill_14.
	 */
	private final static String PREFIX_SKILL = "skill_";
	/**
	 * Returns fourteen technique entries numbered 1 to 14. For id 9, the key is "skill_" plus
	 * "09", which gives skill_09.
	 */
	public static ArrayList getSkills() {
		ArrayList list = new ArrayList();
        // The suffix is typed by hand and zero-padded for single digits, so it has to stay in step
        // with the numeric id whenever entries are added or reordered.
        list.add(new KitchenSkillData(1, PREFIX_SKILL+"01",  "淘米技巧"));
        list.add(new KitchenSkillData(2, PREFIX_SKILL+"02",  "巧洗食材"));
        list.add(new KitchenSkillData(3, PREFIX_SKILL+"03",  "厨以切为先"));
        list.add(new KitchenSkillData(4, PREFIX_SKILL+"04",  "油温与用火"));
        list.add(new KitchenSkillData(5, PREFIX_SKILL+"05",  "面食的制作"));
        list.add(new KitchenSkillData(6, PREFIX_SKILL+"06",  "豆腐选购窍门"));
        list.add(new KitchenSkillData(7, PREFIX_SKILL+"07",  "糊浆的调制"));
        list.add(new KitchenSkillData(8, PREFIX_SKILL+"08",  "蒸螃蟹技巧"));

        list.add(new KitchenSkillData(9, PREFIX_SKILL+"09",  "炝锅"));
        list.add(new KitchenSkillData(10, PREFIX_SKILL+"10",  "颠锅"));
        list.add(new KitchenSkillData(11, PREFIX_SKILL+"11",  "巧炸排骨"));
        list.add(new KitchenSkillData(12, PREFIX_SKILL+"12",  "炖鸡窍门"));
        list.add(new KitchenSkillData(13, PREFIX_SKILL+"13",  "熬粥不溢锅"));
        list.add(new KitchenSkillData(14, PREFIX_SKILL+"14",  "烹调失误巧补救"));
		return list;
	}

	/**
	 * Appliance keys use this prefix, giving appliance_01 through appliance_11.
	 */
	private final static String PREFIX_APPLIANCE = "appliance_";
	/**
	 * Returns eleven appliance topics, from choosing and caring for cookware to microwaves, ovens,
	 * pressure cookers, range hoods and small tools.
	 */
	public static ArrayList getAppliances() {
		ArrayList list = new ArrayList();

        list.add(new KitchenSkillData(1, PREFIX_APPLIANCE+"01",  "厨具的分类和选择"));
        list.add(new KitchenSkillData(2, PREFIX_APPLIANCE+"02",  "一般厨具的使用和保养"));
        list.add(new KitchenSkillData(3, PREFIX_APPLIANCE+"03",  "微波炉"));
        list.add(new KitchenSkillData(4, PREFIX_APPLIANCE+"04",  "电烤箱"));
        list.add(new KitchenSkillData(5, PREFIX_APPLIANCE+"05",  "电热炊具"));
        list.add(new KitchenSkillData(6, PREFIX_APPLIANCE+"06",  "高压锅"));

        list.add(new KitchenSkillData(7, PREFIX_APPLIANCE+"07",  "消毒柜"));
        list.add(new KitchenSkillData(8, PREFIX_APPLIANCE+"08",  "燃气灶"));
        list.add(new KitchenSkillData(9, PREFIX_APPLIANCE+"09",  "抽油烟机"));
        list.add(new KitchenSkillData(10, PREFIX_APPLIANCE+"10",  "厨事小配件，煮妇好帮手"));
        list.add(new KitchenSkillData(11, PREFIX_APPLIANCE+"11",  "巧用厨房小工具"));

        return list;
	}

	/**
	 * Cleaning keys run from clean_01 to clean_16.
	 */
	private final static String PREFIX_CLEAN = "clean_";
	/**
	 * Returns sixteen cleaning tips covering surfaces, appliances and tableware, plus pest and
	 * damp control.
	 */
	public static ArrayList getCleanTips() {
		ArrayList list = new ArrayList();

        list.add(new KitchenSkillData(1, PREFIX_CLEAN+"01",  "瓷砖清洁"));
        list.add(new KitchenSkillData(2, PREFIX_CLEAN+"02",  "水池清洁"));
        list.add(new KitchenSkillData(3, PREFIX_CLEAN+"03",  "灶台灶具清洁"));
        list.add(new KitchenSkillData(4, PREFIX_CLEAN+"04",  "排气扇清洁"));
        list.add(new KitchenSkillData(5, PREFIX_CLEAN+"05",  "水龙头清洁"));
        list.add(new KitchenSkillData(6, PREFIX_CLEAN+"06",  "炊具清洁"));

        list.add(new KitchenSkillData(7, PREFIX_CLEAN+"07",  "厨房木器、碗柜清洁"));
        list.add(new KitchenSkillData(8, PREFIX_CLEAN+"08",  "纱窗清洁"));
        list.add(new KitchenSkillData(9, PREFIX_CLEAN+"09",  "微波炉和消毒柜清洁"));
        list.add(new KitchenSkillData(10, PREFIX_CLEAN+"10",  "冰箱清洁"));
        list.add(new KitchenSkillData(11, PREFIX_CLEAN+"11",  "餐具清洁"));
        list.add(new KitchenSkillData(12, PREFIX_CLEAN+"12",  "饭盒除臭"));
        list.add(new KitchenSkillData(13, PREFIX_CLEAN+"13",  "手上油污的去除"));
        list.add(new KitchenSkillData(14, PREFIX_CLEAN+"14",  "防虫防潮"));
        // This title uses Unicode escapes for typographic quotation marks around its last words.
        list.add(new KitchenSkillData(15, PREFIX_CLEAN+"15",  "厨房清洁\u201c秘密武器\u201c"));
        list.add(new KitchenSkillData(16, PREFIX_CLEAN+"16",  "厨具清洗注意事项"));

        return list;
	}

	/**
	 * Ingredient keys use the prefix rawmater_, giving rawmater_01 through rawmater_18.
	 */
	private final static String PREFIX_MATERIA = "rawmater_";
	/**
	 * Returns eighteen ingredient topics. Condiments come first, then food groups from flour and
	 * rice to drinks, and last a guide to estimating 100-gram portions.
	 */
	public static ArrayList getRawMaterials() {
		ArrayList list = new ArrayList();

        list.add(new KitchenSkillData(1, PREFIX_MATERIA+"01",  "食用油相关知识"));
        list.add(new KitchenSkillData(2, PREFIX_MATERIA+"02",  "酱油相关知识"));
        list.add(new KitchenSkillData(3, PREFIX_MATERIA+"03",  "料酒的使用"));
        list.add(new KitchenSkillData(4, PREFIX_MATERIA+"04",  "醋相关知识"));
        list.add(new KitchenSkillData(5, PREFIX_MATERIA+"05",  "食盐"));
        list.add(new KitchenSkillData(6, PREFIX_MATERIA+"06",  "调味料小贴士"));

        list.add(new KitchenSkillData(7, PREFIX_MATERIA+"07",  "食材挑选"));
        list.add(new KitchenSkillData(8, PREFIX_MATERIA+"08",  "面粉"));
        list.add(new KitchenSkillData(9, PREFIX_MATERIA+"09",  "米"));
        list.add(new KitchenSkillData(10, PREFIX_MATERIA+"10",  "蔬菜"));
        list.add(new KitchenSkillData(11, PREFIX_MATERIA+"11",  "水果"));
        list.add(new KitchenSkillData(12, PREFIX_MATERIA+"12",  "豆类"));
        list.add(new KitchenSkillData(13, PREFIX_MATERIA+"13",  "肉类"));
        list.add(new KitchenSkillData(14, PREFIX_MATERIA+"14",  "蛋奶制品"));
        list.add(new KitchenSkillData(15, PREFIX_MATERIA+"15",  "水产品"));
        list.add(new KitchenSkillData(16, PREFIX_MATERIA+"16",  "酒水饮料"));
        list.add(new KitchenSkillData(17, PREFIX_MATERIA+"17",  "其他食品"));

        list.add(new KitchenSkillData(18, PREFIX_MATERIA+"18",  "100克食物的大概量法"));
        return list;
	}


}
