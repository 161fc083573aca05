/*
 * Builds lists of food-related tags, picked by an integer category code from 0 to 6; each entry is
 * a TextItem pairing a numeric code with a Chinese label. Every call creates and fills a new list,
 * so callers may change the returned list without affecting later calls. A code outside 0 to 6
 * yields an empty list.
 */
package com.seltezo.catalog;

import com.selrovik.tv.reicpe.data.TextItem;

import java.util.ArrayList;

public class FoodTagCatalog {
    /**
     * Returns a raw ArrayList whose elements are TextItem objects, kept in the order they are
     * added here. The switch has no default, so an unknown category such as 7 or -1 returns the
     * empty list created above.
     */
    public static ArrayList getTagsForCategory(int category){
        ArrayList list = new ArrayList();
        switch (category){
            //0:适合人群
            case 0:
                // Each TextItem takes the numeric code first and the label second; the codes are
                // fixed literals and are not derived from the entry's position in the list.
                list.add(new TextItem(388, "婴幼儿"));
                list.add(new TextItem(40409, "考生"));
                list.add(new TextItem(40409, "产后"));
                list.add(new TextItem(807, "白领"));
                list.add(new TextItem(801, "青少年"));
                list.add(new TextItem(800, "孕妇"));
                list.add(new TextItem(393, "老年人"));
                break;
            //1:口感
            case 1:
                list.add(new TextItem(433, "甜"));
                list.add(new TextItem(607, "酸甜"));
                list.add(new TextItem(439, "咸甜"));
                list.add(new TextItem(461, "咖喱"));
                list.add(new TextItem(435, "辣"));
                list.add(new TextItem(441, "微辣"));
                list.add(new TextItem(443, "甜辣"));
                list.add(new TextItem(444, "麻辣"));
                list.add(new TextItem(437, "清淡"));
                list.add(new TextItem(438, "咸香"));
                list.add(new TextItem(606, "香"));
                list.add(new TextItem(448, "香酥"));
                list.add(new TextItem(460, "鱼香"));
                list.add(new TextItem(605, "鲜"));
                list.add(new TextItem(431, "酸"));
                break;
            //2:做法
            case 2:
                list.add(new TextItem(488, "拌"));
                list.add(new TextItem(487, "炖"));
                list.add(new TextItem(486, "蒸"));
                list.add(new TextItem(485, "煎"));
                list.add(new TextItem(483, "炸"));
                list.add(new TextItem(482, "烧"));
                list.add(new TextItem(481, "煮"));
                list.add(new TextItem(479, "炒"));
                list.add(new TextItem(291, "烘培"));
                list.add(new TextItem(489, "烤"));
                list.add(new TextItem(834, "微波炉"));
                list.add(new TextItem(490, "焖"));
                list.add(new TextItem(505, "煲"));
                list.add(new TextItem(498, "腌"));
                break;
            //3:食材
            case 3:
                list.add(new TextItem(5,   "猪肉"));
                list.add(new TextItem(8,   "排骨"));
                list.add(new TextItem(9,   "猪蹄"));
                list.add(new TextItem(15,  "猪肝"));
                list.add(new TextItem(55,  "鸭"));
                list.add(new TextItem(3,   "鸡"));
                list.add(new TextItem(61,  "鸡蛋"));
                list.add(new TextItem(75,  "鱼类"));
                list.add(new TextItem(22,  "羊肉"));
                list.add(new TextItem(19,  "牛肉"));
                list.add(new TextItem(29,  "火腿"));
                list.add(new TextItem(31,  "香肠"));
                list.add(new TextItem(7,   "培根"));
                list.add(new TextItem(189, "西兰花"));
                list.add(new TextItem(114, "土豆"));
                list.add(new TextItem(703, "豇豆"));
                list.add(new TextItem(53,  "蒜苔"));
                list.add(new TextItem(43,  "芹菜"));
                list.add(new TextItem(150, "藕"));
                list.add(new TextItem(135, "莴笋"));
                list.add(new TextItem(122, "胡萝卜"));
                list.add(new TextItem(187, "青椒"));
                list.add(new TextItem(235, "黄瓜"));
                list.add(new TextItem(186,  "茄子"));
                list.add(new TextItem(36,   "菌类"));
                list.add(new TextItem(190,  "西红柿"));
                list.add(new TextItem(91,   "玉米"));
                list.add(new TextItem(182,  "枣"));
                list.add(new TextItem(145,  "枸杞"));
                list.add(new TextItem(144,  "山药"));
                list.add(new TextItem(69,   "生菜"));
                list.add(new TextItem(66,   "韭菜"));
                break;
            //4:菜式
            case 4:
                list.add(new TextItem(288, "家常菜"));
                list.add(new TextItem(201, "川菜"));
                list.add(new TextItem(221, "上海菜"));
                list.add(new TextItem(216, "湘菜"));
                list.add(new TextItem(222, "东北菜"));
                list.add(new TextItem(220, "徽菜"));
                list.add(new TextItem(223, "京菜"));
                list.add(new TextItem(253, "韩国料理"));
                list.add(new TextItem(218, "浙菜"));
                list.add(new TextItem(247, "传统西餐"));
                list.add(new TextItem(217, "闽菜"));
                list.add(new TextItem(214, "鲁菜"));
                list.add(new TextItem(306, "粥"));
                list.add(new TextItem(304, "汤"));
                list.add(new TextItem(303, "卤酱菜"));
                list.add(new TextItem(301, "泡菜"));
                list.add(new TextItem(300, "凉菜"));
                list.add(new TextItem(296, "斋素"));
                list.add(new TextItem(310, "海鲜类"));
                list.add(new TextItem(292, "甜品"));
                list.add(new TextItem(295, "饮品"));
                list.add(new TextItem(294, "冰品"));
                list.add(new TextItem(293, "沙拉"));
                list.add(new TextItem(827, "蛋糕"));
                list.add(new TextItem(737, "饼干"));
                list.add(new TextItem(731, "面包"));
                list.add(new TextItem(1098,"点心"));
                list.add(new TextItem(829, "小吃"));
                list.add(new TextItem(289, "烧烤"));
                break;
            //5:功效
            case 5:
                list.add(new TextItem(325, "明目"));
                list.add(new TextItem(328, "补虚养身"));
                list.add(new TextItem(320, "美容"));
                list.add(new TextItem(326, "清热祛火"));
                list.add(new TextItem(322, "通乳"));
                list.add(new TextItem(353, "营养不良"));
                list.add(new TextItem(347, "补肾"));
                list.add(new TextItem(338, "润肠通便"));
                list.add(new TextItem(373, "贫血"));
                list.add(new TextItem(418, "骨质疏松"));
                list.add(new TextItem(350, "排毒"));
                list.add(new TextItem(344, "护肝"));
                list.add(new TextItem(329, "健脾开胃"));
                list.add(new TextItem(390, "感冒"));
                list.add(new TextItem(360, "高血压"));
                list.add(new TextItem(359, "糖尿病"));
                break;
            //6:烹饪时间
            case 6:
                list.add(new TextItem(465, "10分钟内 "));
                list.add(new TextItem(466, "10-20分钟"));
                list.add(new TextItem(469, "半小时-1小时"));
                list.add(new TextItem(45371, "2小时以上"));
                break;

        }
        // The single return after the switch means every case, matched or not, hands back the list
        // built in this call.
        return list;
    }
}
